/*
 * Turns a tap on an AddVehicleAdapter row into a call to the holder's onItemClick. It passes the
 * owning adapter, null, the holder itself and the tapped view.
 */
package device.adapter;

import android.view.View;

import device.status.BaseDeviceStatusSheet;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final AddVehicleAdapter owner;
    public final AddVehicleAdapter.AddVehicleViewHolder holder;

    public ViewHolderClickListener(
            AddVehicleAdapter owner,
            BaseDeviceStatusSheet statusSheet,
            AddVehicleAdapter.AddVehicleViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.onItemClick(owner, null, holder, view);
    }
}
