/*
 * Static setters that write dependencies straight into LogoutManager fields; StoreProvider.get
 * calls each one once on every new instance.
 */
package app.util;

import kotlinx.coroutines.CoroutineDispatcher;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public abstract class StoreMembersInjector implements dagger.MembersInjector {
    public static void setContext(LogoutManager instance, Context context) {
        instance.context = context;
    }

    public static void setDatabase(LogoutManager instance, SQLiteDatabase database) {
        instance.database = database;
    }

    /**
     * Stores the dispatcher in defaultDispatcher. The two Lazy setters below likewise write
     * okHttpClient and fcmHttpApiService.
     */
    public static void setApiService(LogoutManager instance, CoroutineDispatcher apiService) {
        instance.defaultDispatcher = apiService;
    }

    public static void setCacheProvider(LogoutManager instance, dagger.Lazy<okhttp3.OkHttpClient> cacheProvider) {
        instance.okHttpClient = cacheProvider;
    }

    public static void setSettingsProvider(LogoutManager instance, dagger.Lazy<app.notification.NotificationSyncManager> settingsProvider) {
        instance.fcmHttpApiService = settingsProvider;
    }
}
