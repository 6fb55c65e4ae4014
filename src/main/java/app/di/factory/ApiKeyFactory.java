/*
 * Supplies a String read from NetworkModule.getClientId on every get(), using the module fixed at
 * construction.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiKeyFactory implements Provider {
    private final NetworkModule module;

    public ApiKeyFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static ApiKeyFactory create(NetworkModule networkModule) {
        return new ApiKeyFactory(networkModule);
    }

    /**
     * A null from getClientId makes checkNotNullFromProvides throw instead of returning null.
     */
    public static String provideApiKey(NetworkModule networkModule) {
        return Preconditions.checkNotNullFromProvides(networkModule.getClientId());
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideApiKey(this.module);
    }
}
