package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout alerts_item. */
public final class AlertsItemBinding {
    private final LinearLayout root;
    public final TextView timeText;
    public final TextView valueText;
    public final View dividerView;
    public final TextView addressText;

    private AlertsItemBinding(LinearLayout root, TextView timeText, TextView valueText, View dividerView, TextView addressText) {
        this.root = root;
        this.timeText = timeText;
        this.valueText = valueText;
        this.dividerView = dividerView;
        this.addressText = addressText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AlertsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.alerts_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AlertsItemBinding bind(View view) {
        return new AlertsItemBinding((LinearLayout) view,
                view.findViewById(R.id.time_text),
                view.findViewById(R.id.value_text),
                view.findViewById(R.id.divider_view),
                view.findViewById(R.id.address_text));
    }
}
