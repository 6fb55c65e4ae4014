/*
 * Static setters that write injected values straight into SessionManager's package-visible fields,
 * one field per method. Field names and stored types differ: sessionManager holds a
 * NotificationSyncManager, retrofit holds a UserRepository and appSettings holds a
 * CoroutineDispatcher.
 */
package app.cache.expiry;

import kotlinx.coroutines.CoroutineDispatcher;

import android.content.Context;

import app.notification.NotificationSyncManager;
import app.user.sync.UserRepository;

import dagger.MembersInjector;

public abstract class FieldsInjector implements MembersInjector {
    public static void setContext(SessionManager target, Context context) {
        target.context = context;
    }

    public static void setSessionManager(SessionManager target, NotificationSyncManager sessionManager) {
        target.sessionManager = sessionManager;
    }

    public static void setRetrofit(SessionManager target, UserRepository retrofit) {
        target.retrofit = retrofit;
    }

    public static void setAppSettings(SessionManager target, CoroutineDispatcher appSettings) {
        target.appSettings = appSettings;
    }

}
