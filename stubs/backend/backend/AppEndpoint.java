/*
 * Backend stand-in (test code): points the app at a running BackendServer through the app's own
 * setting, the "base_server_endpoint" preference that app.config2.ServerConfig reads from the
 * "MyPrefs" file (app.storage.StorageModule.createPrefs; prefs.PrefsManager.getInstance uses the
 * same file). With the server itself, the live-location socket too ("base_websocket_url", read by
 * ServerConfig.getWebSocketUrl).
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

    public static void pointAppAt(Context context, BackendServer server) {
        pointAppAt(context, server.baseUrl());
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("base_websocket_url", server.socketUrl())
                .commit();
    }
}
