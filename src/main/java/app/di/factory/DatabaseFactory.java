package app.di.factory;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * This takes the same inputs as ApiClientFactory but yields the Retrofit from createSecondaryRetrofit,
 * not createApiRetrofit. Keep the two apart when wiring.
 */
public final class DatabaseFactory implements Provider {
    private final NetworkModule module;
    private final Provider contextProvider;
    private final Provider okHttpClientProvider;

    public DatabaseFactory(NetworkModule networkModule, Provider contextProvider, Provider okHttpClientProvider) {
        this.module = networkModule;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static DatabaseFactory create(NetworkModule networkModule, Provider contextProvider, Provider okHttpClientProvider) {
        return new DatabaseFactory(networkModule, contextProvider, okHttpClientProvider);
    }

    public static Retrofit provideDatabase(NetworkModule networkModule, Context context, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(networkModule.createSecondaryRetrofit(context, okHttpClient));
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        // Both dependencies are resolved again on every call, and no Retrofit is kept.
        return provideDatabase(this.module,
                (Context) this.contextProvider.get(),
                (OkHttpClient) this.okHttpClientProvider.get());
    }
}
