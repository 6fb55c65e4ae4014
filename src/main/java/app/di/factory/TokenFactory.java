/*
 * Supplies the String returned by NetworkModule.getApiToken, reading it again on every get().
 */
package app.di.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TokenFactory implements Provider {
    private final NetworkModule module;

    public TokenFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static TokenFactory create(NetworkModule networkModule) {
        return new TokenFactory(networkModule);
    }

    /**
     * If getApiToken returns null, checkNotNullFromProvides throws, so consumers always get a
     * non-null token.
     */
    public static String provideToken(NetworkModule networkModule) {
        return Preconditions.checkNotNullFromProvides(networkModule.getApiToken());
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideToken(this.module);
    }
}
