/*
 * Row for a vehicle with no GPS device: it shows only the vehicle number. A tap looks up the
 * vehicle at the holder's current adapter position through getVehicleCallback and posts
 * "open_no_gps_fragment" with the vehicle's unique id parsed as a long.
 */
package app.tabs3;

import android.view.View;

import app.binding.TextCardBinding;
import app.callback.ResponseMapper;
import app.events.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import app.recycler.holders.BaseViewHolder;

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class NoGpsVehicleViewHolder extends BaseViewHolder {
    private final TextCardBinding binding;
    private final ResponseMapper getVehicleCallback;

    public NoGpsVehicleViewHolder(
            TextCardBinding vehicleListItemBinding, ResponseMapper getVehicleCallback) {
        super(vehicleListItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(vehicleListItemBinding, "vehicleListItemBinding");
        Intrinsics.checkNotNullParameter(getVehicleCallback, "getVehicleCallback");
        this.binding = vehicleListItemBinding;
        this.getVehicleCallback = getVehicleCallback;
    }

    /**
     * A negative position means the holder no longer maps to an item, so the tap is ignored.
     * Long.parseLong below throws NumberFormatException on a non-numeric id.
     */
    private static final void onItemClick(NoGpsVehicleViewHolder holder, View view) {
        if (holder.getBindingAdapterPosition() < 0) {
            return;
        }
        VehicleDataModel vehicleDataModel = (VehicleDataModel) holder.getVehicleCallback.onResponse(Integer.valueOf(holder.getBindingAdapterPosition()));
        EventBus.getDefault().post(new MessageEvent("open_no_gps_fragment", Long.parseLong(vehicleDataModel.getUniqueId())));
    }

    @Override
    public void setData(Object obj) {
        this.binding.valueText.setText(((VehicleDataModel) obj).getVehicleNumber());
    }

    @Override
    public void setListeners() {
        this.itemView.setOnClickListener(view -> onItemClick(this, view));
    }
}
