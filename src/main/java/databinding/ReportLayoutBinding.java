package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout report_layout_databinding. */
public final class ReportLayoutBinding {
    private final LinearLayout root;
    public final TextView tvDistance;
    public final TextView tvRunningTime;
    public final TextView tvStoppageTime;
    public final TextView tvIdlingTime;
    public final TextView tvReportTitle;
    public final View viewDivider;
    public final View reportLoadingShimmer;
    public final View reportDataValueGroup;

    private ReportLayoutBinding(LinearLayout root, TextView tvDistance, TextView tvRunningTime, TextView tvStoppageTime, TextView tvIdlingTime, TextView tvReportTitle, View viewDivider, View reportLoadingShimmer, View reportDataValueGroup) {
        this.root = root;
        this.tvDistance = tvDistance;
        this.tvRunningTime = tvRunningTime;
        this.tvStoppageTime = tvStoppageTime;
        this.tvIdlingTime = tvIdlingTime;
        this.tvReportTitle = tvReportTitle;
        this.viewDivider = viewDivider;
        this.reportLoadingShimmer = reportLoadingShimmer;
        this.reportDataValueGroup = reportDataValueGroup;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ReportLayoutBinding bind(View view) {
        return new ReportLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.tv_distance),
                view.findViewById(R.id.tv_running_time),
                view.findViewById(R.id.tv_stoppage_time),
                view.findViewById(R.id.tv_idling_time),
                view.findViewById(R.id.tv_report_title),
                view.findViewById(R.id.view_divider),
                view.findViewById(R.id.report_loading_shimmer),
                view.findViewById(R.id.report_data_value_group));
    }
}
