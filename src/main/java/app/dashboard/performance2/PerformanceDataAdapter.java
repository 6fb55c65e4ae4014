/*
 * Shows one RecyclerView row per TruckMileage from a PerformanceAssetModel, with the vehicle
 * number, the mileage with its unit, and a Compose separator. The asset list lives in the
 * inherited mConfigList. The constructor or setPerformanceAssets replaces it wholesale.
 * onCreateViewHolder inflates a row and attaches the Compose content once per holder.
 * onBindViewHolder then goes through bindItem to PerformanceViewHolder.bind to fill in the text
 * for each position.
 */
package app.dashboard.performance2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.user.data.model.UnitModel;

import databinding.PerformanceItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.performance.model.PerformanceAssetModel;
import app.performance.model.TruckMileage;

import app.injection6.VehicleManager;

public final class PerformanceDataAdapter extends BaseRecyclerAdapter {

    public PerformanceDataAdapter(PerformanceAssetModel performanceAssetModel) {
        super();
        Intrinsics.checkNotNullParameter(performanceAssetModel, "performanceAssetModel");
        this.mConfigList = performanceAssetModel.getData();
    }

    public static final class PerformanceViewHolder extends RecyclerView.ViewHolder {

        private PerformanceItemBinding binding;

        public PerformanceViewHolder(PerformanceItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
        }

        /**
         * Looks up the vehicle number through the VehicleManager singleton by truck id. If the
         * mileage model is missing, the text is set to null, which leaves the mileage field empty.
         */
        public final void bind(TruckMileage assetData) {
            Intrinsics.checkNotNullParameter(assetData, "assetData");
            this.binding.vehicleNumber.setText(VehicleManager.Companion.getInstance().getVehicleNumber2(assetData.getTruckId()));
            TextView textView = this.binding.mileage;
            UnitModel model = assetData.getMileageWithUnit();
            textView.setText(model != null ? model.getValueUptoOneDecimalWithUnit() : null);
            // END | CENTER_VERTICAL
            this.binding.mileage.setGravity(8388629);
        }
    }

    /**
     * Casts the list entry to TruckMileage, so any other element type throws ClassCastException. A
     * null entry leaves the holder showing whatever it was last bound to.
     */
    public void bindItem(PerformanceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TruckMileage assetData = (TruckMileage) this.mConfigList.get(position);
        if (assetData != null) {
            holder.bind(assetData);
        }
    }

    @Override
    public int getItemCount() {
        return mConfigList.size();
    }

    @Override
    public PerformanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PerformanceItemBinding itemBinding= PerformanceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The Compose content is set once when the holder is created, not on every bind, because
        // it does not depend on the row's data.
        itemBinding.composeView.setContent(PerformanceComposables.instance.getSecondComposable());
        Intrinsics.checkNotNullExpressionValue(itemBinding, "apply(...)");
        return new PerformanceViewHolder(itemBinding);
    }

    /**
     * Replaces the whole list and rebinds every row. There is no per-item diffing.
     */
    public final void setPerformanceAssets(PerformanceAssetModel performanceAssetModel) {
        Intrinsics.checkNotNullParameter(performanceAssetModel, "performanceAssetModel");
        this.mConfigList = performanceAssetModel.getData();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from onCreateViewHolder.
        bindItem((PerformanceViewHolder) holder, position);
    }
}
