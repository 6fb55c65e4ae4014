package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

/** Data-binding class of layout activity_fuel_statistics_chart_landscape; the mapper builds its app.binding.ActivityFuelStatisticsChartLandscapeBinding. */
public abstract class FuelStatisticsChartLandscapeBinding extends ViewDataBinding {
    public final LayoutFuelStatisticChartBinding chartLayout;

    protected FuelStatisticsViewModel mViewModel;

    public FuelStatisticsViewModel getViewModel() {
        return mViewModel;
    }

    protected FuelStatisticsChartLandscapeBinding(Object bindingComponent, View root, int localFieldCount, LayoutFuelStatisticChartBinding chartLayout) {
        super(bindingComponent, root, localFieldCount);
        this.chartLayout = chartLayout;
    }

    public abstract void setViewModel(FuelStatisticsViewModel viewModel);

    public static FuelStatisticsChartLandscapeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FuelStatisticsChartLandscapeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_fuel_statistics_chart_landscape, parent, attachToParent);
    }

    public static FuelStatisticsChartLandscapeBinding bind(View view) {
        return (FuelStatisticsChartLandscapeBinding) bind(null, view, R.layout.activity_fuel_statistics_chart_landscape);
    }
}
