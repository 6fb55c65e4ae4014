package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoEmailEditTextWithChips;

/** View binding of layout report_email. */
public final class ReportEmailBinding {
    private final LinearLayout root;
    public final TextView tvHeaderTitle;
    public final TextView tvReportName;
    public final LocoEmailEditTextWithChips emailInput;
    public final RadioGroup rgFileType;
    public final RadioButton rbPdf;
    public final RadioButton rbCsv;
    public final RadioButton rbXlsx;
    public final LoadingLayoutBinding loadingLayout;
    public final LocoDualHorizontalButtons buttons;
    public final ComposeView composeView;

    private ReportEmailBinding(LinearLayout root, TextView tvHeaderTitle, TextView tvReportName, LocoEmailEditTextWithChips emailInput, RadioGroup rgFileType, RadioButton rbPdf, RadioButton rbCsv, RadioButton rbXlsx, LoadingLayoutBinding loadingLayout, LocoDualHorizontalButtons buttons, ComposeView composeView) {
        this.root = root;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvReportName = tvReportName;
        this.emailInput = emailInput;
        this.rgFileType = rgFileType;
        this.rbPdf = rbPdf;
        this.rbCsv = rbCsv;
        this.rbXlsx = rbXlsx;
        this.loadingLayout = loadingLayout;
        this.buttons = buttons;
        this.composeView = composeView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ReportEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.report_email, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ReportEmailBinding bind(View view) {
        return new ReportEmailBinding((LinearLayout) view,
                view.findViewById(R.id.tv_header_title),
                view.findViewById(R.id.tv_report_name),
                view.findViewById(R.id.email_input),
                view.findViewById(R.id.rg_file_type),
                view.findViewById(R.id.rb_pdf),
                view.findViewById(R.id.rb_csv),
                view.findViewById(R.id.rb_xlsx),
                LoadingLayoutBinding.bind(view.findViewById(R.id.loading_layout)),
                view.findViewById(R.id.buttons),
                view.findViewById(R.id.compose_view));
    }
}
