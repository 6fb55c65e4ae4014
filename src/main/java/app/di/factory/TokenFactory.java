package app.di.factory;

import ge.c_2;
import ge.d_2;

public final class TokenFactory implements d_2 {
    private final NetworkModule module;

    public TokenFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static TokenFactory create(NetworkModule networkModule) {
        return new TokenFactory(networkModule);
    }

    /**
     * Supplies networkModule.getApiToken(), read again on every get() because this factory caches
     * nothing.
     */
    public static String provideToken(NetworkModule networkModule) {
        return (String) c_2.d(networkModule.getApiToken());
    }

    @Override // ge.d_2
    public String get() {
        return provideToken(this.module);
    }
}
