package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.ixlevio.R;

/** View binding of layout fleet_widget. */
public final class FleetWidgetBinding {
    private final LinearLayout root;
    public final PieChart pieChart;
    public final LinearLayout legendContainer;

    private FleetWidgetBinding(View root) {
        this.root = (LinearLayout) root;
        this.pieChart = root.findViewById(R.id.pie_chart);
        this.legendContainer = root.findViewById(R.id.legend_container);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FleetWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FleetWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fleet_widget, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FleetWidgetBinding bind(View view) {
        return new FleetWidgetBinding(view);
    }
}
