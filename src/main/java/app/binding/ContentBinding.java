package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.card.MaterialCardView;
import android.widget.ExpandableListView;
import com.github.mikephil.charting.charts.BarChart;
import com.ixlevio.R;

/** View binding of layout content. */
public final class ContentBinding {
    private final LinearLayout root;
    public final RecyclerView iconList;
    public final LinearLayout pageIndicators;
    public final LinearLayout sectionContainer;
    public final LinearLayout videoLayout;
    public final ImageView bannerImage;
    public final MaterialCardView videoCard;
    public final FrameLayout videoContainer;
    public final View player;
    public final ExpandableListView inputReportExpandLv;
    public final BarChart inputReportChart;
    public final SwipeRefreshLayout swipeContainer;
    public final NoDataBinding noData;
    public final RecyclerView obdReportReyclerview;
    public final ProgressBar progressBar;
    public final RecyclerView welvoTixRecyclerview;
    public final TextView distanceUnitView;
    public final TextView speedUnitView;

    private ContentBinding(LinearLayout root, RecyclerView iconList, LinearLayout pageIndicators, LinearLayout sectionContainer, LinearLayout videoLayout, ImageView bannerImage, MaterialCardView videoCard, FrameLayout videoContainer, View player, ExpandableListView inputReportExpandLv, BarChart inputReportChart, SwipeRefreshLayout swipeContainer, NoDataBinding noData, RecyclerView obdReportReyclerview, ProgressBar progressBar, RecyclerView welvoTixRecyclerview, TextView distanceUnitView, TextView speedUnitView) {
        this.root = root;
        this.iconList = iconList;
        this.pageIndicators = pageIndicators;
        this.sectionContainer = sectionContainer;
        this.videoLayout = videoLayout;
        this.bannerImage = bannerImage;
        this.videoCard = videoCard;
        this.videoContainer = videoContainer;
        this.player = player;
        this.inputReportExpandLv = inputReportExpandLv;
        this.inputReportChart = inputReportChart;
        this.swipeContainer = swipeContainer;
        this.noData = noData;
        this.obdReportReyclerview = obdReportReyclerview;
        this.progressBar = progressBar;
        this.welvoTixRecyclerview = welvoTixRecyclerview;
        this.distanceUnitView = distanceUnitView;
        this.speedUnitView = speedUnitView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ContentBinding bind(View view) {
        return new ContentBinding((LinearLayout) view,
                view.findViewById(R.id.icon_list),
                view.findViewById(R.id.page_indicators),
                view.findViewById(R.id.section_container),
                view.findViewById(R.id.video_layout),
                view.findViewById(R.id.banner_image),
                view.findViewById(R.id.video_card),
                view.findViewById(R.id.video_container),
                view.findViewById(R.id.player),
                view.findViewById(R.id.input_report_expand_lv),
                view.findViewById(R.id.input_report_chart),
                view.findViewById(R.id.swipe_container),
                view.findViewById(R.id.no_data) == null ? null : NoDataBinding.bind(view.findViewById(R.id.no_data)),
                view.findViewById(R.id.obd_report_reyclerview),
                view.findViewById(R.id.progress_bar),
                view.findViewById(R.id.welvo_tix_recyclerview),
                view.findViewById(R.id.distance_unit_view),
                view.findViewById(R.id.speed_unit_view));
    }
}
