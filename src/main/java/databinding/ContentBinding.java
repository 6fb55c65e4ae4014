package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.BarChart;
import com.ixlevio.R;

/** View binding of layout content_databinding. */
public final class ContentBinding {
    private final LinearLayout root;
    public final RecyclerView rangeRecyclerView;
    public final TextView distanceUnitLabel;
    public final TextView speedUnitLabel;
    public final BarChart speedChart;
    public final LinearLayout parentLayout;

    private ContentBinding(LinearLayout root, RecyclerView rangeRecyclerView, TextView distanceUnitLabel, TextView speedUnitLabel, BarChart speedChart, LinearLayout parentLayout) {
        this.root = root;
        this.rangeRecyclerView = rangeRecyclerView;
        this.distanceUnitLabel = distanceUnitLabel;
        this.speedUnitLabel = speedUnitLabel;
        this.speedChart = speedChart;
        this.parentLayout = parentLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ContentBinding bind(View view) {
        return new ContentBinding((LinearLayout) view,
                view.findViewById(R.id.range_recycler_view),
                view.findViewById(R.id.distance_unit_label),
                view.findViewById(R.id.speed_unit_label),
                view.findViewById(R.id.speed_chart),
                view.findViewById(R.id.parent_layout));
    }
}
