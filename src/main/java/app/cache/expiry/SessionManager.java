package app.cache.expiry;

import android.content.Context;

import app.init.AppInitializer;
import app.injection2.AppComponentHolder;
import app.notification.NotificationSyncManager;
import app.user.sync.UserRepository;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The signed-in user's session in this process. It is active once the app initialiser has
 * loaded the session's data; resetting starts that load again, clearing drops it.
 */
public final class SessionManager {
    public static final Companion Companion = new Companion();
    private static SessionManager instance;

    Context context;
    NotificationSyncManager sessionManager;
    UserRepository retrofit;
    CoroutineDispatcher appSettings;

    public static final class Companion {
        private Companion() {
        }

        public SessionManager getInstance() {
            return SessionManager.getInstance();
        }
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
            AppComponentHolder.getInstance().getCommonComponent().inject(instance);
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return new app.util.LogoutManager().isLoggedIn();
    }

    public boolean isSessionActive() {
        return isLoggedIn() && AppInitializer.INSTANCE.isInitialised();
    }

    /**
     * Drops the loaded session data, fetches the signed-in user again and, once that succeeds,
     * loads the session's data. Runs on the main thread.
     */
    public void resetSession() {
        clearSession();
        retrofit.fetchUserData(() -> AppInitializer.INSTANCE.initialize(context));
    }

    public void clearSession() {
        AppInitializer.INSTANCE.reset();
    }

    public void clear() {
        clearSession();
    }
}
