package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** Binding of the data-bound layout layout_fuel_details, as DataBinderMapperImpl builds it. */
public class LayoutFuelDetailsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refuel_first_button, 1);
        sViewsWithIds.put(R.id.refuel_second_button, 2);
        sViewsWithIds.put(R.id.tank_spinner_section, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.fuel_consumption_text, 6);
        sViewsWithIds.put(R.id.can_data_indicator, 7);
        sViewsWithIds.put(R.id.fuel_capacity_text, 8);
        sViewsWithIds.put(R.id.capacity_update_icon, 9);
        sViewsWithIds.put(R.id.distance_travelled_text, 10);
        sViewsWithIds.put(R.id.fuel_efficiency_text, 11);
        sViewsWithIds.put(R.id.average_speed_text, 12);
    }

    public final MaterialButton refuelFirstButton;
    public final MaterialButton refuelSecondButton;
    public final LayoutFuelTankSpinnerBinding tankSpinnerSection;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView fuelConsumptionText;
    public final ImageView canDataIndicator;
    public final TextView fuelCapacityText;
    public final ImageView capacityUpdateIcon;
    public final TextView distanceTravelledText;
    public final TextView fuelEfficiencyText;
    public final TextView averageSpeedText;

    private long mDirtyFlags = -1L;

    public LayoutFuelDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private LayoutFuelDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.refuelFirstButton = (MaterialButton) bindings[1];
        this.refuelSecondButton = (MaterialButton) bindings[2];
        this.tankSpinnerSection = (LayoutFuelTankSpinnerBinding) bind(bindingComponent, (View) bindings[3], R.layout.layout_fuel_tank_spinner);
        this.titleText = (TextView) bindings[4];
        this.subtitleText = (TextView) bindings[5];
        this.fuelConsumptionText = (TextView) bindings[6];
        this.canDataIndicator = (ImageView) bindings[7];
        this.fuelCapacityText = (TextView) bindings[8];
        this.capacityUpdateIcon = (ImageView) bindings[9];
        this.distanceTravelledText = (TextView) bindings[10];
        this.fuelEfficiencyText = (TextView) bindings[11];
        this.averageSpeedText = (TextView) bindings[12];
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

    public static LayoutFuelDetailsBinding bind(View view) {
        return (LayoutFuelDetailsBinding) bind(null, view, R.layout.layout_fuel_details);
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
