/*
 * Produces the Retrofit that NetworkModule.createApiRetrofit builds from a Context and an
 * OkHttpClient, each pulled from its own provider. The static create and provideApiClient methods
 * let generated code build the factory, or call the module directly without an instance.
 */
package app.di.factory;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds a Retrofit with NetworkModule.createApiRetrofit. The context and client come fresh from their
 * providers on each get().
 */
public final class ApiClientFactory implements Provider {
    private final NetworkModule module;
    private final Provider contextProvider;
    private final Provider okHttpClientProvider;

    public ApiClientFactory(NetworkModule networkModule, Provider contextProvider, Provider okHttpClientProvider) {
        this.module = networkModule;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiClientFactory create(NetworkModule networkModule, Provider contextProvider, Provider okHttpClientProvider) {
        return new ApiClientFactory(networkModule, contextProvider, okHttpClientProvider);
    }

    /**
     * checkNotNullFromProvides throws if createApiRetrofit returns null, so a null Retrofit never
     * leaves this method.
     */
    public static Retrofit provideApiClient(NetworkModule networkModule, Context context, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(networkModule.createApiRetrofit(context, okHttpClient));
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        // The context is resolved before the client. Either cast throws ClassCastException if its
        // provider yields a different type.
        return provideApiClient(this.module,
                (Context) this.contextProvider.get(),
                (OkHttpClient) this.okHttpClientProvider.get());
    }
}
