/*
 * A vehicle the device can be installed in (api/v5/vehicles_for_portable_installation), as a
 * selectable row of the pick-vehicle step; its only constructor always passes false to
 * SelectableItem.
 */
package device.status;

import app.base.SelectableItem;
import com.google.gson.annotations.SerializedName;

public class BaseDeviceStatusSheet extends SelectableItem {
    @SerializedName("id")
    private Long id;
    @SerializedName("number")
    private String vehicleNumber;

    protected BaseDeviceStatusSheet() {
        super(false);
    }

    public final String getVehicleNumber() {
        return vehicleNumber;
    }

    @Override
    public String getUniqueId() {
        return String.valueOf(id);
    }

    @Override
    public boolean doesSearchPresent(String query) {
        return vehicleNumber != null && vehicleNumber.toLowerCase().contains(query.toLowerCase());
    }
}
