/*
 * Builds an OkHttpClient with NetworkModule.createDefaultClient, passing it a Context, three
 * Strings and a LogoutManager taken from five providers. get() resolves the providers in field
 * order and routes the results through provideConfig, which rejects a null client.
 */
package app.di.factory;

import android.content.Context;
import app.util.LogoutManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient client with createDefaultClient from five values. All five are resolved from
 * providers on each get().
 */
public final class ConfigFactory implements Provider {
    private final NetworkModule module;
    private final Provider contextProvider;
    /**
     * clientIdProvider, clientSecretProvider and apiTokenProvider all yield Strings, so nothing
     * but the constructor's argument order keeps each one matched to its createDefaultClient
     * parameter.
     */
    private final Provider clientIdProvider;
    private final Provider clientSecretProvider;
    private final Provider apiTokenProvider;
    private final Provider logoutManagerProvider;

    public ConfigFactory(NetworkModule networkModule, Provider contextProvider,
            Provider clientIdProvider, Provider clientSecretProvider,
            Provider apiTokenProvider, Provider logoutManagerProvider) {
        this.module = networkModule;
        this.contextProvider = contextProvider;
        this.clientIdProvider = clientIdProvider;
        this.clientSecretProvider = clientSecretProvider;
        this.apiTokenProvider = apiTokenProvider;
        this.logoutManagerProvider = logoutManagerProvider;
    }

    public static ConfigFactory create(NetworkModule networkModule, Provider contextProvider,
            Provider clientIdProvider, Provider clientSecretProvider,
            Provider apiTokenProvider, Provider logoutManagerProvider) {
        return new ConfigFactory(networkModule, contextProvider, clientIdProvider, clientSecretProvider,
                apiTokenProvider, logoutManagerProvider);
    }

    /**
     * The parameters follow createDefaultClient's order: context, clientId, clientSecret,
     * apiToken, logoutManager. checkNotNullFromProvides throws if the module returns null.
     */
    public static OkHttpClient provideConfig(NetworkModule networkModule, Context context,
            String clientId, String clientSecret, String apiToken, LogoutManager logoutManager) {
        return Preconditions.checkNotNullFromProvides(
                networkModule.createDefaultClient(context, clientId, clientSecret, apiToken, logoutManager));
    }

    @Override // javax.inject.Provider
    public OkHttpClient get() {
        // Each provider is called once per get(), and createDefaultClient runs on every call. Any
        // provider whose output does not match its cast throws ClassCastException.
        return provideConfig(this.module,
                (Context) this.contextProvider.get(),
                (String) this.clientIdProvider.get(),
                (String) this.clientSecretProvider.get(),
                (String) this.apiTokenProvider.get(),
                (LogoutManager) this.logoutManagerProvider.get());
    }
}
