package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** Binding of the data-bound layout layout_fuel_statistic_chart, as DataBinderMapperImpl builds it. */
public class LayoutFuelStatisticChartBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.info_button, 2);
        sViewsWithIds.put(R.id.legend_container, 3);
        sViewsWithIds.put(R.id.fuel_chart, 4);
    }

    public final TextView title;
    public final MaterialButton infoButton;
    public final LinearLayout legendContainer;
    public final CombinedChart fuelChart;

    private long mDirtyFlags = -1L;

    public LayoutFuelStatisticChartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutFuelStatisticChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.infoButton = (MaterialButton) bindings[2];
        this.legendContainer = (LinearLayout) bindings[3];
        this.fuelChart = (CombinedChart) bindings[4];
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

    public static LayoutFuelStatisticChartBinding bind(View view) {
        return (LayoutFuelStatisticChartBinding) bind(null, view, R.layout.layout_fuel_statistic_chart);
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
