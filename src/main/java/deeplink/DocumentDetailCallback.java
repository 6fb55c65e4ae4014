package deeplink;

import org.greenrobot.eventbus.EventBus;

import android.net.Uri;

/**
 * Callback for handling document detail deeplink events.
 *
 * Implements the UriCallback interface and processes URIs related to document details.
 * Publishes a DeeplinkEvent with the message "document_detail" to the EventBus.
 */
public final class DocumentDetailCallback implements UriCallback {

    DocumentDetailCallback() {
    }

    /**
     * Handles the incoming URI for document details.
     * Sends the URI as a DeeplinkEvent to the EventBus.
     *
     * @param uri The URI associated with the document detail event.
     */
    @Override
    public void onUri(Uri uri) {
        EventBus.getDefault().post(new DeeplinkEvent("document_detail", uri));
    }
}
