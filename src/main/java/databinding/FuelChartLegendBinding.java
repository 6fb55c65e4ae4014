package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;

/** Data-binding class of layout item_fuel_chart_legend; the mapper builds its app.binding.ItemFuelChartLegendBinding. */
public abstract class FuelChartLegendBinding extends ViewDataBinding {
    public final TextView label;

    protected FuelChartLegendBinding(Object bindingComponent, View root, int localFieldCount, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    public static FuelChartLegendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FuelChartLegendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_fuel_chart_legend, parent, attachToParent);
    }

    public static FuelChartLegendBinding bind(View view) {
        return (FuelChartLegendBinding) bind(null, view, R.layout.item_fuel_chart_legend);
    }
}
