/*
 * Posts a "web_view" DeeplinkEvent carrying the received URI, which may be null, to the default
 * EventBus.
 */
package deeplink;

import org.greenrobot.eventbus.EventBus;

import android.net.Uri;

public final class WebViewCallback implements UriCallback {

    WebViewCallback() {
    }

    @Override // deeplink.UriCallback
    public void onUri(Uri uri) {
        EventBus.getDefault().post(new DeeplinkEvent("web_view", uri));
    }
}
