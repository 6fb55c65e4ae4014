/*
 * Backend stand-in (test code): points the app at a running BackendServer through the app's own
 * setting, the "base_server_endpoint" preference that app.config2.ServerConfig reads from the
 * "MyPrefs" file (app.storage.StorageModule.createPrefs; prefs.PrefsManager.getInstance uses the
 * same file).
 */
package backend;

import android.content.Context;

public final class AppEndpoint {
    private AppEndpoint() {
    }

    public static void pointAppAt(Context context, String baseUrl) {
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("base_server_endpoint", baseUrl)
                .commit();
    }
}
