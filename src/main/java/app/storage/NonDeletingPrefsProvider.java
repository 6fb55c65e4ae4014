/*
 * Supplies the PrefsStore built by StorageModule.createNonDeletingPrefs, which uses its own
 * preferences file, separate from the one PrefsProvider serves. On each get it pulls a Context and
 * a Gson from their providers, casts them and asks the module for a store.
 * checkNotNullFromProvides throws if the module returns null.
 */
package app.storage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NonDeletingPrefsProvider implements Provider {
    private final StorageModule module;
    private final Provider contextProvider;
    private final Provider gsonProvider;

    public NonDeletingPrefsProvider(
            StorageModule module,
            Provider contextProvider,
            Provider gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static NonDeletingPrefsProvider create(
            StorageModule module,
            Provider contextProvider,
            Provider gsonProvider) {
        return new NonDeletingPrefsProvider(module, contextProvider, gsonProvider);
    }

    public static PrefsStore provideNonDeletingPrefs(
            StorageModule module,
            Context context,
            Gson gson) {
        return Preconditions.checkNotNullFromProvides(module.createNonDeletingPrefs(context, gson));
    }

    @Override
    public PrefsStore get() {
        // Nothing is cached: every get builds a new PrefsStore over the same file.
        return provideNonDeletingPrefs(module, (Context) contextProvider.get(), (Gson) gsonProvider.get());
    }
}
