/*
 * Posts a "vehicle_detail" DeeplinkEvent carrying the received URI, which may be null, to the
 * default EventBus.
 */
package deeplink;

import org.greenrobot.eventbus.EventBus;

import android.net.Uri;

public final class VehicleDetailCallback implements UriCallback {

    VehicleDetailCallback() {
    }

    @Override // deeplink.UriCallback
    public void onUri(Uri uri) {
        EventBus.getDefault().post(new DeeplinkEvent("vehicle_detail", uri));
    }
}
