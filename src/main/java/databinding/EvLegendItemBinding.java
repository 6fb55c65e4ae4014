package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout ev_legend_item: the views the EV statistics screens use. */
public final class EvLegendItemBinding {
    private final LinearLayout root;
    public final View indicator;
    public final TextView text;

    private EvLegendItemBinding(LinearLayout root, View indicator, TextView text) {
        this.root = root;
        this.indicator = indicator;
        this.text = text;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EvLegendItemBinding bind(View view) {
        return new EvLegendItemBinding((LinearLayout) view,
                view.findViewById(R.id.indicator),
                view.findViewById(R.id.text));
    }
}
