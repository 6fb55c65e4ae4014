package device.helpers;

import com.ixlevio.device.models.Device;

/** Taps on a device row: the row itself (by id) and its assign or unassign action. */
public interface DeviceNavigationListener {
    void onDeviceClick(int deviceId);

    void onAssignClick(Device device);

    void onUnassignClick(Device device);
}
