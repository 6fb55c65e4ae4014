package deeplink;

import org.greenrobot.eventbus.EventBus;

import android.net.Uri;

import app.image.AppResourceIds;

import com.ixlevio.common.application.LocoApplication;

import kotlin.text.StringsKt;

/**
 * A callback class for handling deep link navigation events.
 * It processes the deep link URI and posts the event
 * that matches the URI's path.
 */
public final class DeeplinkCallback implements UriCallback {

    DeeplinkCallback() {
    }

    /**
     * Handles the incoming deeplink URI and routes it to the appropriate event.
     *
     * @param uri The deeplink URI to be processed.
     */
    @Override
    public void onUri(Uri uri) {
        // Paths are checked in order: home (or alert screen), maintenance, document, support; anything else is "other_deeplink".
        EventBus.getDefault().post(uri != null && uri.getPath() != null &&
                StringsKt.contains(uri.getPath(), LocoApplication.Companion.getInstance().getString(AppResourceIds.homePath), false) ? StringsKt.equals(uri.getQueryParameter("screen"), LocoApplication.Companion.getInstance().getString(AppResourceIds.alertScreen), false) ? new DeeplinkEvent("deeplink_alert", uri)
                : new DeeplinkEvent("home_tab", uri) : (uri == null || uri.getPath() == null || !StringsKt.contains(uri.getPath(), LocoApplication.Companion.getInstance().getString(AppResourceIds.maintenancePath), false)) ? (uri == null || uri.getPath() == null || !StringsKt.contains(uri.getPath(), LocoApplication.Companion.getInstance().getString(AppResourceIds.documentPath), false)) ? (uri == null || uri.getPath() == null || !StringsKt.contains(uri.getPath(), LocoApplication.Companion.getInstance().getString(AppResourceIds.supportPath), false)) ? new DeeplinkEvent("other_deeplink", uri)
                : new DeeplinkEvent("support_detail", uri) : new DeeplinkEvent("document_detail", uri) : new DeeplinkEvent("deeplink_maintenance", uri));
    }
}
