package app.util;

import af.F_2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Factory that hands out a new LogoutManager on every get(). Nothing is kept between calls.
 */
public final class StoreProvider implements ge.d_2 {
    private final ge.d_2 databaseProvider;

    private final ge.d_2 cacheProvider;

    private final ge.d_2 contextProvider;

    private final ge.d_2 settingsProvider;

    private final ge.d_2 apiProvider;

    public StoreProvider(ge.d_2 databaseProvider, ge.d_2 cacheProvider, ge.d_2 contextProvider, ge.d_2 settingsProvider, ge.d_2 apiProvider) {
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.apiProvider = apiProvider;
    }

    public static StoreProvider create(ge.d_2 databaseProvider, ge.d_2 cacheProvider, ge.d_2 contextProvider, ge.d_2 settingsProvider, ge.d_2 apiProvider) {
        return new StoreProvider(databaseProvider, cacheProvider, contextProvider, settingsProvider, apiProvider);
    }

    public static LogoutManager newStore() {
        return new LogoutManager();
    }

    @Override
    public LogoutManager get() {
        // All five dependencies are set before the instance is returned, so callers never see it
        // partly filled. Each cast throws ClassCastException if a provider yields another type.
        LogoutManager instance = newStore();
        StoreMembersInjector.setDatabase(instance, (SQLiteDatabase) databaseProvider.get());
        StoreMembersInjector.setCacheProvider(instance, ge.b_2.b(cacheProvider));
        StoreMembersInjector.setContext(instance, (Context) contextProvider.get());
        StoreMembersInjector.setSettingsProvider(instance, ge.b_2.b(settingsProvider));
        StoreMembersInjector.setApiService(instance, (F_2) apiProvider.get());
        return instance;
    }
}
