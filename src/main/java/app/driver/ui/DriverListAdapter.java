/*
 * Adapter for a list of drivers: each row shows the driver's name, phone number and a vehicle
 * status line, and one row at a time is highlighted as the selected driver. The selection state
 * (the highlighted row's layout and the selected driver's id) lives on the adapter and is shared
 * by every view holder. Binding a row either resets its background or selects it. Selecting
 * repaints the previous row, records the new one and posts an event with the driver on the default
 * EventBus. The diff callback keys rows by unique id, and no default sorter is supplied.
 */
package app.driver.ui;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.DiffUtil;

import app.base.FilterableListAdapter;
import app.binding.DriverItemBinding;
import androidx.core.content.ContextCompat;
import app.exception.MessageException;
import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.LayoutIds;
import app.image.LayoutIds2;
import app.injection6.VehicleManager;
import app.recycler.holders.BaseViewHolder;
import app.util.ThemeColors;

import com.ixlevio.drivers.model.base.DriverModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class DriverListAdapter extends FilterableListAdapter {

    /**
     * Rows match by getUniqueId and count as unchanged only when equals holds. A driver whose
     * fields changed but whose id is the same is therefore rebound in place, not removed and
     * reinserted.
     */
    public static final class DriverDiffCallback extends DiffUtil.ItemCallback<DriverModel> {
        @Override
        public boolean areItemsTheSame(DriverModel oldDriver, DriverModel newDriver) {
            Intrinsics.checkNotNullParameter(oldDriver, "oldDriver");
            Intrinsics.checkNotNullParameter(newDriver, "newDriver");
            return Intrinsics.areEqual(oldDriver.getUniqueId(), newDriver.getUniqueId());
        }

        @Override
        public boolean areContentsTheSame(DriverModel oldDriver, DriverModel newDriver) {
            Intrinsics.checkNotNullParameter(oldDriver, "oldDriver");
            Intrinsics.checkNotNullParameter(newDriver, "newDriver");
            return Intrinsics.areEqual(oldDriver, newDriver);
        }
    }

    /**
     * Declared as an inner, non-static class so that it can read and write the enclosing adapter's
     * selectedLayout and selectedDriverId.
     */
    public final class DriverViewHolder extends BaseViewHolder {
        private final DriverItemBinding binding;
        private final LinearLayout driverLayout;
        private final Context context;
        private final TextView statusView;

        public DriverViewHolder(DriverItemBinding driverItemBinding) {
            super(driverItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(driverItemBinding, "binding");
            this.binding = driverItemBinding;
            TextView status = driverItemBinding.status;
            Intrinsics.checkNotNullExpressionValue(status, "status");
            this.statusView = status;
            LinearLayout driverLayout = driverItemBinding.driverLayout;
            Intrinsics.checkNotNullExpressionValue(driverLayout, "driverLayout");
            this.driverLayout = driverLayout;
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            this.context = context;
        }

        /**
         * The listener is replaced on every bind, so a recycled holder's click always refers to
         * the driver it currently shows.
         */
        private final void bindClickListener(DriverModel driverModel) {
            this.driverLayout.setOnClickListener(view -> onRowClick(this, driverModel, view));
        }

        private static final void onRowClick(DriverViewHolder holder, DriverModel driver, View view) {
            holder.select(driver);
        }

        /**
         * A row is highlighted when its driver's id equals selectedDriverId. Example: with
         * selectedDriverId null, the row at position 0 goes through select. That sets the id and
         * posts the selection event, so merely binding the list can announce a selection.
         * Rebinding an already selected row posts the event again.
         */
        private final void bindSelection(DriverModel driverModel) {
            Object selectedDriverId = DriverListAdapter.this.selectedDriverId;
            // The first row counts as selected until a driver has been picked
            if ((selectedDriverId != null || this.getBindingAdapterPosition() != 0)
                    && !Intrinsics.areEqual(selectedDriverId, driverModel.getUniqueId())) {
                this.showUnselectedBackground();
            } else {
                this.select(driverModel);
            }
        }

        private final void showUnselectedBackground() {
            this.driverLayout.setBackgroundColor(ContextCompat.getColor(this.context, ColorRes.unselected_row_background));
        }

        /**
         * Only one layout is tracked. The previously highlighted layout is reset to the unselected
         * color before this one gets the accent overlay. If both are the same view, it is reset
         * and then immediately recolored.
         */
        public final void select(DriverModel driver) {
            Intrinsics.checkNotNullParameter(driver, "driver");
            LinearLayout linearLayout = DriverListAdapter.this.selectedLayout;
            if (linearLayout != null) {
                linearLayout.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), ColorRes.unselected_row_background));
            }
            this.driverLayout.setBackgroundColor(ThemeColors.loadAccentOverlay());
            DriverListAdapter.this.selectedLayout = this.driverLayout;
            DriverListAdapter.this.selectedDriverId = driver.getUniqueId();
            // Posted on every call, whether the call comes from a tap or from bindSelection during
            // binding.
            EventBus.getDefault().post(new MessageException("driver_layout_selected", driver));
        }

        /**
         * The status line has three cases. With a vehicle id and a number from VehicleManager, it
         * shows that number. With an id but no number, it shows the unavailable string. With no
         * id, it shows the no-vehicle string in a different color. Selection and the click
         * listener are bound after the text.
         */
        @Override
        public void setData(Object data) {
            DriverModel driverModel = (DriverModel) data;
            this.binding.nameText.setText(driverModel.getName());
            this.binding.phoneText.setText(driverModel.getPhoneNumber());
            Long vehicleId = driverModel.getVehicleId();
            if (vehicleId != null) {
                long longValue = vehicleId.longValue();
                // A null result from the VehicleManager singleton is treated as the number being
                // unavailable.
                String vehicleNumber2 = VehicleManager.Companion.getInstance().getVehicleNumber2(longValue);
                if (vehicleNumber2 != null) {
                    TextViewCompat.setTextAppearance(this.statusView, LayoutIds2.status_text_appearance);
                    this.statusView.setTextColor(ContextCompat.getColor(this.context, ColorRes.vehicle_status_text));
                    this.statusView.setText(vehicleNumber2);
                } else {
                    TextViewCompat.setTextAppearance(this.statusView, LayoutIds2.status_text_appearance);
                    this.statusView.setTextColor(ContextCompat.getColor(this.context, ColorRes.vehicle_status_text));
                    this.statusView.setText(this.context.getString(AppResourceIds.vehicle_number_unavailable));
                }
            } else {
                TextViewCompat.setTextAppearance(this.statusView, LayoutIds2.status_text_appearance);
                this.statusView.setTextColor(ContextCompat.getColor(this.context, ColorRes.no_vehicle_status_text));
                this.statusView.setText(this.context.getString(AppResourceIds.no_vehicle_assigned));
            }
            bindSelection(driverModel);
            bindClickListener(driverModel);
        }

        @Override
        public void setListeners() {
        }
    }

    /**
     * Both are null until the first selection. After that they are overwritten by every select
     * call from any holder.
     */
    private LinearLayout selectedLayout;
    private String selectedDriverId;


    public DriverListAdapter(List<DriverModel> list) {
        super(list);
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the passed view's context is used; a fresh binding is inflated without a parent.
        DriverItemBinding bind = DriverItemBinding.inflate(LayoutInflater.from(view.getContext()));
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(...)");
        return new DriverViewHolder(bind);
    }

    @Override
    public DiffUtil.ItemCallback createItemCallback() {
        return new DriverDiffCallback();
    }

    /**
     * The same row layout is used for every view type.
     */
    @Override
    public int getLayoutResId(int i) {
        return LayoutIds.driver_row;
    }

    /**
     * Loading state changes are ignored by this adapter.
     */
    @Override
    public void onLoadingStateChanged(boolean z) {

    }

    @Override
    public Pair createDefaultSorter() {
        // Null means this adapter supplies no default sorter.
        return null;
    }
}
