package app.util;

import af.F_2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Static setters that write straight into LogoutManager fields. Each call replaces the previous
 * value, with no null check.
 */
public abstract class StoreMembersInjector implements fe.b_2 {
    public static void setContext(LogoutManager instance, Context context) {
        instance.context = context;
    }

    public static void setDatabase(LogoutManager instance, SQLiteDatabase database) {
        instance.database = database;
    }

    public static void setApiService(LogoutManager instance, F_2 apiService) {
        instance.apiService = apiService;
    }

    public static void setCacheProvider(LogoutManager instance, fe.a_2 cacheProvider) {
        instance.cacheProvider = cacheProvider;
    }

    public static void setSettingsProvider(LogoutManager instance, fe.a_2 settingsProvider) {
        instance.settingsProvider = settingsProvider;
    }
}
