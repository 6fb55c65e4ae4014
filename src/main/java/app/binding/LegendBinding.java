package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout legend. */
public final class LegendBinding {
    private final LinearLayout root;
    public final TextView dateText;
    public final TextView valueText;
    public final LinearLayout colorView;
    public final TextView titleText;

    private LegendBinding(LinearLayout root, TextView dateText, TextView valueText, LinearLayout colorView, TextView titleText) {
        this.root = root;
        this.dateText = dateText;
        this.valueText = valueText;
        this.colorView = colorView;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LegendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LegendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.legend, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LegendBinding bind(View view) {
        return new LegendBinding((LinearLayout) view,
                view.findViewById(R.id.date_text),
                view.findViewById(R.id.value_text),
                view.findViewById(R.id.color_view),
                view.findViewById(R.id.title_text));
    }
}
