/*
 * Shows vehicle icons in a RecyclerView as a single-choice picker and tracks which one is
 * selected. The constructor adopts the icon list as mConfigList and sets selectedPosition to the
 * first model flagged selected, or leaves it at 0. A click clears the flag on the old model, sets
 * it on the clicked one, refreshes both rows and updates selectedPosition. bind draws the selected
 * background from each model's flag, and getSelectedModel reads the model at selectedPosition.
 */
package app.syletia.ui;

import app.binding.VehicleIconBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ImageViewExtensionsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.image.DrawableIds;

import app.config2.ServerConfig;

import app.recycler.holders.BaseViewHolder;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.syleTia.model.VehicleIconDeviceModel;

import java.util.List;

import androidx.core.content.ContextCompat;

public final class VehicleIconAdapter extends BaseRecyclerAdapter<VehicleIconAdapter.VehicleIconViewHolder> {
    /**
     * Index into mConfigList of the selected icon. It starts at 0 when no model is flagged, and
     * the models' flags, not this field, decide what bind draws.
     */
    private int selectedPosition;

    public final class VehicleIconViewHolder extends BaseViewHolder {
        private final VehicleIconBinding binding;

        public VehicleIconViewHolder(VehicleIconBinding vehicleIconBinding) {
            super(vehicleIconBinding.getRoot());
            this.binding = vehicleIconBinding;
        }

        // Moves the selection from the previously selected icon to the clicked one and refreshes both rows.
        private static final void onIconClicked(VehicleIconAdapter vehicleIconAdapter, VehicleIconViewHolder vehicleIconViewHolder, View view) {
            // Clicking the row that is already selected clears and then sets the same model, so it
            // stays selected.
            VehicleIconDeviceModel vehicleIconDeviceModel = (VehicleIconDeviceModel) vehicleIconAdapter.mConfigList.get(vehicleIconAdapter.selectedPosition);
            if (vehicleIconDeviceModel != null) {
                vehicleIconDeviceModel.setSelected(Boolean.FALSE);
            }
            VehicleIconDeviceModel vehicleIconDeviceModel2 = (VehicleIconDeviceModel) vehicleIconAdapter.mConfigList.get(vehicleIconViewHolder.getBindingAdapterPosition());
            if (vehicleIconDeviceModel2 != null) {
                vehicleIconDeviceModel2.setSelected(Boolean.TRUE);
            }
            // Both rows are notified so bind redraws their backgrounds, and the field is updated
            // only afterwards because the first notify still needs the old index. For example,
            // with the selection at 2, a click on 5 gives notify 2, notify 5, then
            // selectedPosition 5.
            vehicleIconAdapter.notifyItemChanged(vehicleIconAdapter.selectedPosition);
            vehicleIconAdapter.notifyItemChanged(vehicleIconViewHolder.getBindingAdapterPosition());
            vehicleIconAdapter.selectedPosition = vehicleIconViewHolder.getBindingAdapterPosition();
        }

        public void bind(VehicleIconDeviceModel vehicleIconDeviceModel) {
            boolean isSelected = false;
            // Custom icons load serviceUrl as a full address and are skipped when it is null; all
            // other icons prepend the server's endpoint origin to serviceUrl.
            if (Intrinsics.areEqual(vehicleIconDeviceModel != null ? vehicleIconDeviceModel.isCustom() : null, Boolean.TRUE)) {
                String serviceUrl = vehicleIconDeviceModel != null ? vehicleIconDeviceModel.getServiceUrl() : null;
                if (serviceUrl != null) {
                    LocoImageView locoImageView = this.binding.iconIv;
                    Intrinsics.checkNotNullExpressionValue(locoImageView, "iconIv");
                    ImageViewExtensionsKt.loadUrl$default(locoImageView, serviceUrl, 0, null, 6, null);
                }
            } else {
                String str = ServerConfig.Companion.getInstance().getEndpointOrigin() + (vehicleIconDeviceModel != null ? vehicleIconDeviceModel.getServiceUrl() : null);
                LocoImageView locoImageView2 = this.binding.iconIv;
                Intrinsics.checkNotNullExpressionValue(locoImageView2, "iconIv");
                ImageViewExtensionsKt.loadUrl$default(locoImageView2, str, 0, null, 6, null);
            }
            VehicleIconBinding vehicleIconBinding = this.binding;
            if (vehicleIconDeviceModel != null) {
                // A null model, or a null or false flag, counts as unselected.
                isSelected = Intrinsics.areEqual(vehicleIconDeviceModel.isSelected(), Boolean.TRUE);
            }
            // One of the two backgrounds is set on every bind, so recycled rows never keep a stale
            // highlight.
            vehicleIconBinding.getRoot().setBackground(ContextCompat.getDrawable(this.binding.getRoot().getContext(), isSelected ? DrawableIds.selectedIconBackground : DrawableIds.iconBackground));
            View rootView = this.binding.getRoot();
            VehicleIconAdapter vehicleIconAdapter = VehicleIconAdapter.this;
            // The listener is reset on each bind and reads the adapter position at click time, so
            // it follows the row if it moves.
            rootView.setOnClickListener(view -> onIconClicked(vehicleIconAdapter, this, view));
        }

        @Override
        public void setData(Object vehicleIconDeviceModel) {
            bind((VehicleIconDeviceModel) vehicleIconDeviceModel);
        }

        @Override
        public void setListeners() {
        }
    }

    /**
     * Stores the given list itself as mConfigList, so later changes to that list are seen by the
     * adapter.
     */
    public VehicleIconAdapter(List<VehicleIconDeviceModel> list) {
        Intrinsics.checkNotNullParameter(list, "iconList");
        this.mConfigList = list;
        // Only the first flagged model sets selectedPosition; null entries are skipped.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && Intrinsics.areEqual(list.get(i).isSelected(), Boolean.TRUE)) {
                this.selectedPosition = i;
                break;
            }
        }
    }

    public final VehicleIconDeviceModel getSelectedModel() {
        // Returns the model at selectedPosition, which is null if that entry is null.
        return (VehicleIconDeviceModel) this.mConfigList.get(this.selectedPosition);
    }

    public void bindItem(VehicleIconViewHolder vehicleIconViewHolder, int position) {
        vehicleIconViewHolder.bind((VehicleIconDeviceModel) this.mConfigList.get(position));
    }

    @Override
    public VehicleIconViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        VehicleIconBinding binding = VehicleIconBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new VehicleIconViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Reports the full list size, null entries included.
        return this.mConfigList.size();
    }

    @Override
    public void onBindViewHolder(VehicleIconViewHolder vehicleIconViewHolder, int position) {
        bindItem(vehicleIconViewHolder, position);
    }
}
