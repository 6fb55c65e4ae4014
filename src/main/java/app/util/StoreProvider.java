/*
 * A Provider that builds a new LogoutManager on every get call and fills its fields through
 * StoreMembersInjector. The database, context and dispatcher are fetched from their providers
 * straight away. The HTTP client and notification sync manager are wrapped in DoubleCheck.lazy, so
 * each is fetched only on its first Lazy.get and then reused for that instance.
 */
package app.util;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class StoreProvider implements Provider {
    private final Provider databaseProvider;

    private final Provider cacheProvider;

    private final Provider contextProvider;

    private final Provider settingsProvider;

    private final Provider apiProvider;

    /**
     * The providers are kept as given; none is called until get.
     */
    public StoreProvider(Provider databaseProvider, Provider cacheProvider, Provider contextProvider, Provider settingsProvider, Provider apiProvider) {
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.apiProvider = apiProvider;
    }

    public static StoreProvider create(Provider databaseProvider, Provider cacheProvider, Provider contextProvider, Provider settingsProvider, Provider apiProvider) {
        return new StoreProvider(databaseProvider, cacheProvider, contextProvider, settingsProvider, apiProvider);
    }

    public static LogoutManager newStore() {
        return new LogoutManager();
    }

    @Override
    public LogoutManager get() {
        LogoutManager instance = newStore();
        // These casts are unchecked at compile time, so a provider that yields another type fails
        // here with ClassCastException.
        StoreMembersInjector.setDatabase(instance, (SQLiteDatabase) databaseProvider.get());
        StoreMembersInjector.setCacheProvider(instance, DoubleCheck.lazy(cacheProvider));
        StoreMembersInjector.setContext(instance, (Context) contextProvider.get());
        StoreMembersInjector.setSettingsProvider(instance, DoubleCheck.lazy(settingsProvider));
        StoreMembersInjector.setApiService(instance, (CoroutineDispatcher) apiProvider.get());
        return instance;
    }
}
