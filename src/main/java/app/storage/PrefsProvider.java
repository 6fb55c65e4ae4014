/*
 * Supplies the main PrefsStore built by StorageModule.createPrefs. On every get it pulls a Context
 * and a Gson from their providers and builds a new store without caching. The provider results
 * must really be a Context and a Gson, or the casts fail.
 */
package app.storage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsProvider implements Provider {
    private final StorageModule module;
    private final Provider contextProvider;
    private final Provider gsonProvider;

    public PrefsProvider(StorageModule module, Provider contextProvider, Provider gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PrefsProvider create(StorageModule module, Provider contextProvider, Provider gsonProvider) {
        return new PrefsProvider(module, contextProvider, gsonProvider);
    }

    public static PrefsStore providePrefs(StorageModule module, Context context, Gson gson) {
        return Preconditions.checkNotNullFromProvides(module.createPrefs(context, gson));
    }

    @Override
    public PrefsStore get() {
        return providePrefs(module, (Context) contextProvider.get(), (Gson) gsonProvider.get());
    }
}
