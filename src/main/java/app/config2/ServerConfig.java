/*
 * Lazily created singleton that reads and writes server URLs (REST base endpoint, web embed URL
 * and websocket URL) in injected SharedPrefs, falling back to built-in defaults. Its constructor
 * asks the common DI component to fill sharedPref and userUtil, so that component must be
 * available before getInstance first runs. Accepted base-endpoint writes set two flags and clear
 * the cache. reinitComponents drops the common component so later injections get a new one;
 * reInitialize and resetEndpointIfNeeded both go through it.
 */
package app.config2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.text.StringsKt;

import android.net.Uri;

import app.image.AppResourceIds;
import app.injection2.AppComponentHolder;
import app.storage.PrefsStore;
import app.ui.extensions.ViewUtilsKt;
import app.util.LogoutManager;

import app.di.SharedPrefs;

import java.util.Arrays;

import app.cache.CacheManager;

public final class ServerConfig {
    public static final Companion Companion = new Companion();
    /**
     * Volatile so the unlocked first read in getInstance sees an instance fully published by
     * another thread.
     */
    private static volatile ServerConfig instance;
    public SharedPrefs sharedPref;
    public LogoutManager userUtil;

    public static final class Companion {
        private Companion() {
        }

        public final ServerConfig getInstance() {
            ServerConfig access$getInstance = ServerConfig.instance;
            if (access$getInstance != null) {
                return access$getInstance;
            }
            // Double-checked locking: the second read under the class lock stops two threads that
            // both saw null from each creating an instance.
            synchronized (ServerConfig.class) {
                access$getInstance = ServerConfig.instance;
                if (access$getInstance == null) {
                    access$getInstance = new ServerConfig();
                    ServerConfig.setInstance(access$getInstance);
                }
            }
            return access$getInstance;
        }
    }

    public ServerConfig() {
        // Fills sharedPref and userUtil; until this has run, their getters throw.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    /** The one instance, made on first use, as Companion.getInstance makes it. */
    public static final ServerConfig getInstance() {
        return Companion.getInstance();
    }

    public static final void setInstance(ServerConfig serverConfig) {
        instance = serverConfig;
    }

    private final void clearCache() {
        CacheManager.instance.clear();
    }

    public final String getEndpointOrigin() {
        // Splits the base endpoint and passes only scheme and host to the originFormat resource,
        // so path, port and query are dropped; for the default endpoint the arguments are "https"
        // and "server.example". A missing scheme or host becomes the text "null" through
        // String.valueOf.
        Uri parse = Uri.parse(getBaseServerEndpoint());
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Intrinsics.checkNotNull(parse);
        String format = String.format(ViewUtilsKt.getAppString(parse, AppResourceIds.originFormat), Arrays.copyOf(new Object[]{String.valueOf(parse.getScheme()), String.valueOf(parse.getHost())}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String getBaseServerEndpoint() {
        // The null check covers the store returning null despite the default, for example when
        // null was written.
        String string = getSharedPref().get().getString("base_server_endpoint", "https://server.example/api/");
        if (string == null) {
            return "https://server.example/api/";
        }
        // An endpoint without a trailing slash is rewritten through the endpointWithSlashFormat
        // resource with the endpoint as its only argument; one already ending in a slash is
        // returned as stored.
        if (!StringsKt.endsWith(string, "/", false)) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format = String.format(ViewUtilsKt.getAppString(string, AppResourceIds.endpointWithSlashFormat), Arrays.copyOf(new Object[]{string}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            string = format;
        }
        return string;
    }

    public final SharedPrefs getSharedPref() {
        SharedPrefs sharedPrefs = this.sharedPref;
        if (sharedPrefs != null) {
            return sharedPrefs;
        }
        // throwUninitializedPropertyAccessException always throws, so the return null after it is
        // never reached; the same holds in getUserUtil.
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        return null;
    }

    public final LogoutManager getUserUtil() {
        LogoutManager logoutManager = this.userUtil;
        if (logoutManager != null) {
            return logoutManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userUtil");
        return null;
    }

    public final String getVahaanWebUrl() {
        // Falls back to the embed default when the key is absent or the store gives null;
        // getWebSocketUrl works the same way.
        String string = getSharedPref().get().getString("base_vahaanweb_url", "https://embed.example/embed");
        return string == null ? "https://embed.example/embed" : string;
    }

    public final String getWebSocketUrl() {
        String string = getSharedPref().get().getString("base_websocket_url", "wss://socket.example:3334/cable");
        return string == null ? "wss://socket.example:3334/cable" : string;
    }

    public final void reInitialize(ReInitializeComponentListener reInitializeComponentListener) {
        Intrinsics.checkNotNullParameter(reInitializeComponentListener, "reInitializeComponentListener");
        // Components are cleared before the listener runs, so the listener's work sees a fresh
        // common component.
        reinitComponents();
        reInitializeComponentListener.onReInitialize();
    }

    public final void resetEndpointIfNeeded() {
        // Only for a logged-out user: the stored endpoint is overwritten with null, then
        // components are cleared so the next injection picks up the change.
        if (!getUserUtil().isLoggedIn()) {
            setBaseServerEndpoint((String) null);
            reinitComponents();
        }
    }

    public final void reinitComponents() {
        AppComponentHolder.getInstance().clearCommonComponent();
    }

    // A logged-in user keeps the current endpoint unless a non-empty one is given.
    public final void setBaseServerEndpoint(String str) {
        // Cases: logged out with null writes null; logged in with null or an empty string does
        // nothing; logged in with a non-empty URL writes it.
        if (!getUserUtil().isLoggedIn() || (str != null && str.length() != 0)) {
            PrefsStore prefsStore = getSharedPref().get();
            prefsStore.putString("base_server_endpoint", str);
            // Both flags are only ever set to true here, never cleared, and the write is skipped
            // when they already hold true.
            if (!prefsStore.getBoolean("is_cluster_updated", false)) {
                prefsStore.putBoolean("is_cluster_updated", true);
            }
            if (!prefsStore.getBoolean("IS_PLAIN_CLUSTER_URL", false)) {
                prefsStore.putBoolean("IS_PLAIN_CLUSTER_URL", true);
            }
            // The cache is cleared after every accepted write, even when the new endpoint equals
            // the old one.
            clearCache();
        }
    }

    public final void setVahaanWebUrl(String vahaanWebUrl) {
        Intrinsics.checkNotNullParameter(vahaanWebUrl, "vahaanWebUrl");
        // Stored as given, with no trailing-slash handling, unlike the base endpoint.
        getSharedPref().get().putString("base_vahaanweb_url", vahaanWebUrl);
    }

    public final void setWebSocketUrl(String webSocketUrl) {
        Intrinsics.checkNotNullParameter(webSocketUrl, "webSocketUrl");
        getSharedPref().get().putString("base_websocket_url", webSocketUrl);
    }
}
