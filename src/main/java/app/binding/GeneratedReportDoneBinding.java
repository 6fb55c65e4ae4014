package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout generated_report_done. */
public final class GeneratedReportDoneBinding {
    private final LinearLayout root;
    public final TextView dateRangeTitleTv;
    public final TextView dateTv;
    public final FrameLayout tickContainer;
    public final ImageView moreOptionsIv;

    private GeneratedReportDoneBinding(LinearLayout root, TextView dateRangeTitleTv, TextView dateTv, FrameLayout tickContainer, ImageView moreOptionsIv) {
        this.root = root;
        this.dateRangeTitleTv = dateRangeTitleTv;
        this.dateTv = dateTv;
        this.tickContainer = tickContainer;
        this.moreOptionsIv = moreOptionsIv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static GeneratedReportDoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GeneratedReportDoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.generated_report_done, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static GeneratedReportDoneBinding bind(View view) {
        return new GeneratedReportDoneBinding((LinearLayout) view,
                view.findViewById(R.id.date_range_title_tv),
                view.findViewById(R.id.date_tv),
                view.findViewById(R.id.tick_container),
                view.findViewById(R.id.more_options_iv));
    }
}
