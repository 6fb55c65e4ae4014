// Stand-in for androidx.media3 (not served by Maven Central): only the members the app calls. No decoder: a player
// keeps its state (source, position, play flag, volume) and reports READY once prepared, so the screens run.
package androidx.media3.common.util;

import android.content.Context;
import android.os.Build;

public final class Util {
    private Util() {
    }

    /** "app/version (Linux; Android release) AndroidXMedia3", as media3 builds it. */
    public static String getUserAgent(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "?";
        }
        return applicationName + "/" + version + " (Linux; Android " + Build.VERSION.RELEASE + ") AndroidXMedia3";
    }
}
