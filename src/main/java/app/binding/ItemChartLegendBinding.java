package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout item_chart_legend. */
public final class ItemChartLegendBinding {
    private final LinearLayout root;
    public final TextView legendText;

    private ItemChartLegendBinding(LinearLayout root, TextView legendText) {
        this.root = root;
        this.legendText = legendText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemChartLegendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChartLegendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_chart_legend, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemChartLegendBinding bind(View view) {
        return new ItemChartLegendBinding((LinearLayout) view,
                view.findViewById(R.id.legend_text));
    }
}
