package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout report_config_item. */
public final class ReportConfigItemBinding {
    private final LinearLayout root;
    public final TextView headerText;
    public final TextView firstValueText;
    public final TextView secondValueText;
    public final TextView valueText;

    private ReportConfigItemBinding(LinearLayout root, TextView headerText, TextView firstValueText, TextView secondValueText, TextView valueText) {
        this.root = root;
        this.headerText = headerText;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.valueText = valueText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ReportConfigItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportConfigItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.report_config_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ReportConfigItemBinding bind(View view) {
        return new ReportConfigItemBinding((LinearLayout) view,
                view.findViewById(R.id.header_text),
                view.findViewById(R.id.first_value_text),
                view.findViewById(R.id.second_value_text),
                view.findViewById(R.id.value_text));
    }
}
