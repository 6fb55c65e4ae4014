package app.storage;

import android.content.Context;

import com.google.gson.Gson;

import ge.c_2;
import ge.d_2;

public final class PrefsProvider implements d_2 {
    private final StorageModule module;
    private final d_2 contextProvider;
    private final d_2 gsonProvider;

    public PrefsProvider(StorageModule module, d_2 contextProvider, d_2 gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PrefsProvider create(StorageModule module, d_2 contextProvider, d_2 gsonProvider) {
        return new PrefsProvider(module, contextProvider, gsonProvider);
    }

    public static PrefsStore providePrefs(StorageModule module, Context context, Gson gson) {
        return (PrefsStore) c_2.d(module.createPrefs(context, gson));
    }

    @Override
    public PrefsStore get() {
        // Each call builds a new PrefsStore over the "MyPrefs" file. The context and Gson are
        // fetched from their providers every time and are not held.
        return providePrefs(module, (Context) contextProvider.get(), (Gson) gsonProvider.get());
    }
}
