package app.storage;

import android.content.Context;

import com.google.gson.Gson;

import ge.c_2;
import ge.d_2;

public final class NonDeletingPrefsProvider implements d_2 {
    private final StorageModule module;
    private final d_2 contextProvider;
    private final d_2 gsonProvider;

    public NonDeletingPrefsProvider(
            StorageModule module,
            d_2 contextProvider,
            d_2 gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static NonDeletingPrefsProvider create(
            StorageModule module,
            d_2 contextProvider,
            d_2 gsonProvider) {
        return new NonDeletingPrefsProvider(module, contextProvider, gsonProvider);
    }

    public static PrefsStore provideNonDeletingPrefs(
            StorageModule module,
            Context context,
            Gson gson) {
        return (PrefsStore) c_2.d(module.createNonDeletingPrefs(context, gson));
    }

    @Override
    public PrefsStore get() {
        // This works like the regular prefs provider but uses the separate
        // "MyPrefsForNonDeletingPrefs" file, so its keys never mix with "MyPrefs". Every call
        // returns a new PrefsStore.
        return provideNonDeletingPrefs(module, (Context) contextProvider.get(), (Gson) gsonProvider.get());
    }
}
