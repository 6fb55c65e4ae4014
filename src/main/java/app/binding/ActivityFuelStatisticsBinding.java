package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDisclaimerBanner;
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;
import databinding.FuelStatisticsBinding;

/** Binding of the data-bound layout activity_fuel_statistics, as DataBinderMapperImpl builds it. */
public class ActivityFuelStatisticsBinding extends FuelStatisticsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loco_separator_compose_view, 1);
        sViewsWithIds.put(R.id.chart_section, 2);
        sViewsWithIds.put(R.id.summary, 3);
        sViewsWithIds.put(R.id.fetch_section, 4);
        sViewsWithIds.put(R.id.interval_section, 5);
        sViewsWithIds.put(R.id.installation_disclaimer_tv, 6);
        sViewsWithIds.put(R.id.loader_layout, 7);
        sViewsWithIds.put(R.id.scrollable_layout, 8);
        sViewsWithIds.put(R.id.selbe_via_banner, 9);
    }

    private long mDirtyFlags = -1L;

    public ActivityFuelStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityFuelStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ComposeView) bindings[1],
                (LayoutFuelStatisticChartBinding) bind(bindingComponent, (View) bindings[2], R.layout.layout_fuel_statistic_chart),
                (LayoutFuelDetailsBinding) bind(bindingComponent, (View) bindings[3], R.layout.layout_fuel_details),
                (ItemButtonBinding) bind(bindingComponent, (View) bindings[4], R.layout.item_button),
                (LayoutTimeIntervalSpinnerBinding) bind(bindingComponent, (View) bindings[5], R.layout.layout_time_interval_spinner),
                (TextView) bindings[6],
                (LayoutSensorInfoShimmerBinding) bind(bindingComponent, (View) bindings[7], R.layout.layout_sensor_info_shimmer),
                (NestedScrollView) bindings[8],
                (LocoDisclaimerBanner) bindings[9]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(FuelStatisticsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout has no binding expressions: the screen sets its views itself. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
