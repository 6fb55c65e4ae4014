/*
 * Abstract base for device status sheet items; its only constructor always passes false to
 * SelectableItem.
 */
package device.status;

import app.base.SelectableItem;

public abstract class BaseDeviceStatusSheet extends SelectableItem {
    protected BaseDeviceStatusSheet() {
        super(false);
    }
}
