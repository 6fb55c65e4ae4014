package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout alert_data_item. */
public final class AlertDataItemBinding {
    private final LinearLayout root;
    public final LocoTextView alertValue;
    public final TextView alertLabel;
    public final LocoTextView generatedByTv;

    private AlertDataItemBinding(LinearLayout root, LocoTextView alertValue, TextView alertLabel, LocoTextView generatedByTv) {
        this.root = root;
        this.alertValue = alertValue;
        this.alertLabel = alertLabel;
        this.generatedByTv = generatedByTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AlertDataItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertDataItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.alert_data_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AlertDataItemBinding bind(View view) {
        return new AlertDataItemBinding((LinearLayout) view,
                view.findViewById(R.id.alert_value),
                view.findViewById(R.id.alert_label),
                view.findViewById(R.id.generated_by_tv));
    }
}
