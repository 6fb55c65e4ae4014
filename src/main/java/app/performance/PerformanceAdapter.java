/*
 * Binds a paged list of TruckMileage rows plus retry rows for LoadMoreAdapter. View type 0 gets
 * the performance layout, a binding showing the shared header composable, and a
 * PerformanceViewHolder that shows the vehicle number from VehicleManager and the mileage; type 1
 * rows get a RetryViewHolder whose loading state follows isRetryEnabled. Tapping a row with a
 * truck id opens SubPerformanceActivity.
 */
package app.performance;

import app.base.LoadMoreAdapter;
import app.binding.PerformanceItemBinding;
import app.image.LayoutIds;
import app.injection6.VehicleManager;
import app.performance.model.TruckMileage;
import app.recycler.holders.RetryViewHolder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.user.data.model.UnitModel;
import com.ixlevio.vehicle1.performance.SubPerformanceActivity;

public final class PerformanceAdapter extends LoadMoreAdapter {
    @Override
    public int getItemLayoutId(int viewType) {
        // Any view type other than 0 gets the retry layout.
        if (viewType == 0) {
            return LayoutIds.item_performance;
        }
        return LayoutIds.item_retry;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // View types other than 0 and 1 are left unbound.
        if (itemViewType == 0) {
            ((PerformanceViewHolder) holder).bind((TruckMileage) getItem(position));
        } else if (itemViewType == 1) {
            ((RetryViewHolder) holder).setLoading(isRetryEnabled());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(int viewType, View view) {
        if (viewType == 0) {
            // For type 0 the passed view serves only for its context; a new binding is inflated
            // and its root becomes the holder's view.
            PerformanceItemBinding binding = PerformanceItemBinding.inflate(LayoutInflater.from(view.getContext()));
            binding.composeView.setContent(ComposableSingletons.INSTANCE.getHeaderLambda());
            return new PerformanceViewHolder(binding);
        }
        return new RetryViewHolder(view);
    }

    public final class PerformanceViewHolder extends RecyclerView.ViewHolder {
        private PerformanceItemBinding binding;

        public PerformanceViewHolder(PerformanceItemBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            this.binding = itemViewBinding;
        }

        public final void bind(TruckMileage item) {
            // A null item passes a null truck id to the lookup. When no vehicle number is found,
            // both text views and the click listener are cleared.
            String vehicleNumber = VehicleManager.Companion.getInstance().getVehicleNumber2(item != null ? item.getTruckId() : null);
            // Stays null unless both the item and its mileage exist, so the mileage text is then
            // cleared.
            String str = null;
            if (vehicleNumber != null) {
                this.binding.vehicleNumberText.setText(vehicleNumber);
                TextView textView = this.binding.mileageText;
                if (item != null) {
                    UnitModel mileageWithUnit = item.getMileageWithUnit();
                    if (mileageWithUnit != null) {
                        str = mileageWithUnit.getValueUptoOneDecimalWithUnit();
                    }
                }
                textView.setText(str);
                this.binding.mileageText.setGravity(8388627);
                // the row opens the vehicle's fuel (mileage) report
                Long truckId = item != null ? item.getTruckId() : null;
                // With no truck id the row is not clickable; otherwise the id goes into the intent
                // as a long extra named fuel_report.
                this.binding.getRoot().setOnClickListener(truckId == null ? null : v -> v.getContext().startActivity(
                        new Intent(v.getContext(), SubPerformanceActivity.class).putExtra("fuel_report", truckId.longValue())));
            } else {
                // Holders are recycled, so this reset keeps a row from showing the previous row's
                // vehicle, mileage or click target.
                this.binding.vehicleNumberText.setText(null);
                this.binding.mileageText.setText(null);
                this.binding.getRoot().setOnClickListener(null);
            }
        }
    }
}
