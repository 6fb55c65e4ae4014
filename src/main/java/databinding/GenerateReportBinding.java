package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;

/** View binding of layout generate_report. */
public final class GenerateReportBinding {
    private final LinearLayout root;
    public final LinearLayout filterContainer;
    public final ComposeView composeView;
    public final IncludeBindingBinding includeBinding;
    public final ButtonsBinding buttons;
    public final LinearLayout dateTimeGroup;
    public final TextView dateTimeLabel;

    private GenerateReportBinding(LinearLayout root, LinearLayout filterContainer, ComposeView composeView, IncludeBindingBinding includeBinding, ButtonsBinding buttons, LinearLayout dateTimeGroup, TextView dateTimeLabel) {
        this.root = root;
        this.filterContainer = filterContainer;
        this.composeView = composeView;
        this.includeBinding = includeBinding;
        this.buttons = buttons;
        this.dateTimeGroup = dateTimeGroup;
        this.dateTimeLabel = dateTimeLabel;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static GenerateReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GenerateReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.generate_report, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static GenerateReportBinding bind(View view) {
        return new GenerateReportBinding((LinearLayout) view,
                view.findViewById(R.id.filter_container),
                view.findViewById(R.id.compose_view),
                IncludeBindingBinding.bind(view.findViewById(R.id.include_binding)),
                ButtonsBinding.bind(view.findViewById(R.id.buttons)),
                view.findViewById(R.id.date_time_group),
                view.findViewById(R.id.date_time_label));
    }
}
