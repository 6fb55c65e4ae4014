package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.R;

/** View binding of layout generated_report_done. */
public final class GeneratedReportDoneBinding {
    private final LinearLayout root;
    public final TextView reportNameTv;
    public final TextView dateRangeTitleTv;
    public final LocoTextView dateTv;
    public final TextView generatedDateTitleTv;
    public final TextView generatedDateTv;
    public final FrameLayout tickContainer;
    public final ImageView tickIv;
    public final ImageView moreOptionsIv;
    public final ImageView deleteIv;
    public final ImageView shareIv;

    private GeneratedReportDoneBinding(LinearLayout root) {
        this.root = root;
        this.reportNameTv = root.findViewById(R.id.report_name_tv);
        this.dateRangeTitleTv = root.findViewById(R.id.date_range_title_tv);
        this.dateTv = root.findViewById(R.id.date_tv);
        this.generatedDateTitleTv = root.findViewById(R.id.generated_date_title_tv);
        this.generatedDateTv = root.findViewById(R.id.generated_date_tv);
        this.tickContainer = root.findViewById(R.id.tick_container);
        this.tickIv = root.findViewById(R.id.tick_iv);
        this.moreOptionsIv = root.findViewById(R.id.more_options_iv);
        this.deleteIv = root.findViewById(R.id.delete_iv);
        this.shareIv = root.findViewById(R.id.share_iv);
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
        return new GeneratedReportDoneBinding((LinearLayout) view);
    }
}
