package app.di.factory;

import android.content.Context;
import ge.c_2;
import ge.d_2;
import http.body.z_2;
import Nf.J_2;

/**
 * Builds a J_2 with NetworkModule.createApiRetrofit. The context and client come fresh from their
 * providers on each get().
 */
public final class ApiClientFactory implements d_2 {
    private final NetworkModule module;
    private final d_2 contextProvider;
    private final d_2 okHttpClientProvider;

    public ApiClientFactory(NetworkModule networkModule, d_2 contextProvider, d_2 okHttpClientProvider) {
        this.module = networkModule;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiClientFactory create(NetworkModule networkModule, d_2 contextProvider, d_2 okHttpClientProvider) {
        return new ApiClientFactory(networkModule, contextProvider, okHttpClientProvider);
    }

    public static J_2 provideApiClient(NetworkModule networkModule, Context context, z_2 okHttpClient) {
        return (J_2) c_2.d(networkModule.createApiRetrofit(context, okHttpClient));
    }

    @Override // ge.d_2
    public J_2 get() {
        // The context is read first, then the client. A provider of the wrong type throws
        // ClassCastException at its cast.
        return provideApiClient(this.module,
                (Context) this.contextProvider.get(),
                (z_2) this.okHttpClientProvider.get());
    }
}
