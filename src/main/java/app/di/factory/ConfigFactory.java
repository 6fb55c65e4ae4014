package app.di.factory;

import android.content.Context;
import app.util.LogoutManager;
import ge.c_2;
import ge.d_2;
import http.body.z_2;

/**
 * Builds the z_2 client with createDefaultClient from five values. All five are resolved from
 * providers on each get().
 */
public final class ConfigFactory implements d_2 {
    private final NetworkModule module;
    private final d_2 contextProvider;
    private final d_2 clientIdProvider;
    private final d_2 clientSecretProvider;
    private final d_2 apiTokenProvider;
    private final d_2 logoutManagerProvider;

    public ConfigFactory(NetworkModule networkModule, d_2 contextProvider,
            d_2 clientIdProvider, d_2 clientSecretProvider,
            d_2 apiTokenProvider, d_2 logoutManagerProvider) {
        this.module = networkModule;
        this.contextProvider = contextProvider;
        this.clientIdProvider = clientIdProvider;
        this.clientSecretProvider = clientSecretProvider;
        this.apiTokenProvider = apiTokenProvider;
        this.logoutManagerProvider = logoutManagerProvider;
    }

    public static ConfigFactory create(NetworkModule networkModule, d_2 contextProvider,
            d_2 clientIdProvider, d_2 clientSecretProvider,
            d_2 apiTokenProvider, d_2 logoutManagerProvider) {
        return new ConfigFactory(networkModule, contextProvider, clientIdProvider, clientSecretProvider,
                apiTokenProvider, logoutManagerProvider);
    }

    /**
     * clientId, clientSecret and apiToken are all Strings. Swapping two of them still compiles and
     * passes every cast, so their order must match createDefaultClient.
     */
    public static z_2 provideConfig(NetworkModule networkModule, Context context,
            String clientId, String clientSecret, String apiToken, LogoutManager logoutManager) {
        return (z_2) c_2.d(
                networkModule.createDefaultClient(context, clientId, clientSecret, apiToken, logoutManager));
    }

    @Override // ge.d_2
    public z_2 get() {
        // These providers are read in the constructor's parameter order. Keep the two in step.
        return provideConfig(this.module,
                (Context) this.contextProvider.get(),
                (String) this.clientIdProvider.get(),
                (String) this.clientSecretProvider.get(),
                (String) this.apiTokenProvider.get(),
                (LogoutManager) this.logoutManagerProvider.get());
    }
}
