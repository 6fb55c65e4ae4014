package app.di.factory;

import android.content.Context;
import ge.c_2;
import ge.d_2;
import http.body.z_2;
import Nf.J_2;

/**
 * This takes the same inputs as ApiClientFactory but yields the J_2 from createSecondaryRetrofit,
 * not createApiRetrofit. Keep the two apart when wiring.
 */
public final class DatabaseFactory implements d_2 {
    private final NetworkModule module;
    private final d_2 contextProvider;
    private final d_2 okHttpClientProvider;

    public DatabaseFactory(NetworkModule networkModule, d_2 contextProvider, d_2 okHttpClientProvider) {
        this.module = networkModule;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static DatabaseFactory create(NetworkModule networkModule, d_2 contextProvider, d_2 okHttpClientProvider) {
        return new DatabaseFactory(networkModule, contextProvider, okHttpClientProvider);
    }

    public static J_2 provideDatabase(NetworkModule networkModule, Context context, z_2 okHttpClient) {
        return (J_2) c_2.d(networkModule.createSecondaryRetrofit(context, okHttpClient));
    }

    @Override // ge.d_2
    public J_2 get() {
        // Both dependencies are resolved again on every call, and no J_2 is kept.
        return provideDatabase(this.module,
                (Context) this.contextProvider.get(),
                (z_2) this.okHttpClientProvider.get());
    }
}
