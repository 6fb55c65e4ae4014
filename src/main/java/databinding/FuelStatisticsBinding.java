package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.binding.ItemButtonBinding;
import app.binding.LayoutFuelDetailsBinding;
import app.binding.LayoutFuelStatisticChartBinding;
import app.binding.LayoutSensorInfoShimmerBinding;
import app.binding.LayoutTimeIntervalSpinnerBinding;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDisclaimerBanner;
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

/** Data-binding class of layout activity_fuel_statistics; the mapper builds its app.binding.ActivityFuelStatisticsBinding. */
public abstract class FuelStatisticsBinding extends ViewDataBinding {
    public final ComposeView locoSeparatorComposeView;
    public final LayoutFuelStatisticChartBinding chartSection;
    public final LayoutFuelDetailsBinding summary;
    public final ItemButtonBinding fetchSection;
    public final LayoutTimeIntervalSpinnerBinding intervalSection;
    public final TextView installationDisclaimerTv;
    public final LayoutSensorInfoShimmerBinding loaderLayout;
    public final NestedScrollView scrollableLayout;
    public final LocoDisclaimerBanner selbeViaBanner;

    protected FuelStatisticsViewModel mViewModel;

    public FuelStatisticsViewModel getViewModel() {
        return mViewModel;
    }

    protected FuelStatisticsBinding(Object bindingComponent, View root, int localFieldCount, ComposeView locoSeparatorComposeView, LayoutFuelStatisticChartBinding chartSection, LayoutFuelDetailsBinding summary, ItemButtonBinding fetchSection, LayoutTimeIntervalSpinnerBinding intervalSection, TextView installationDisclaimerTv, LayoutSensorInfoShimmerBinding loaderLayout, NestedScrollView scrollableLayout, LocoDisclaimerBanner selbeViaBanner) {
        super(bindingComponent, root, localFieldCount);
        this.locoSeparatorComposeView = locoSeparatorComposeView;
        this.chartSection = chartSection;
        this.summary = summary;
        this.fetchSection = fetchSection;
        this.intervalSection = intervalSection;
        this.installationDisclaimerTv = installationDisclaimerTv;
        this.loaderLayout = loaderLayout;
        this.scrollableLayout = scrollableLayout;
        this.selbeViaBanner = selbeViaBanner;
    }

    public abstract void setViewModel(FuelStatisticsViewModel viewModel);

    public static FuelStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FuelStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_fuel_statistics, parent, attachToParent);
    }

    public static FuelStatisticsBinding bind(View view) {
        return (FuelStatisticsBinding) bind(null, view, R.layout.activity_fuel_statistics);
    }
}
