package deeplink;

import android.net.Uri;

/**
 * A callback interface for handling URI events in deeplinking scenarios.
 * Implement this interface to define custom behavior for processing or reacting to incoming URIs.
 */
public interface UriCallback {

    /**
     * Called when an incoming URI is received.
     *
     * @param uri The URI associated with the event. Can be null if no URI is provided.
     */
    void onUri(Uri uri);
}
