package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout ev_legend_tab: the views the EV statistics screens use. */
public final class LegendTabBinding {
    private final LinearLayout root;
    public final TextView label;
    public final View container;

    private LegendTabBinding(LinearLayout root, TextView label, View container) {
        this.root = root;
        this.label = label;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LegendTabBinding bind(View view) {
        return new LegendTabBinding((LinearLayout) view,
                view.findViewById(R.id.label),
                view.findViewById(R.id.container));
    }
}
