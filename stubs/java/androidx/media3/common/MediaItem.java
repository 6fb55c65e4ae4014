// Stand-in for androidx.media3 (not served by Maven Central): only the members the app calls. No decoder: a player
// keeps its state (source, position, play flag, volume) and reports READY once prepared, so the screens run.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri));
    }
}
