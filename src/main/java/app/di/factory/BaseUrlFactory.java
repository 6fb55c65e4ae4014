/*
 * Supplies the String returned by NetworkModule.getClientSecret each time get() runs, and keeps
 * nothing between calls.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseUrlFactory implements Provider {
    private final NetworkModule module;

    public BaseUrlFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static BaseUrlFactory create(NetworkModule networkModule) {
        return new BaseUrlFactory(networkModule);
    }

    /**
     * The value is the result of getClientSecret, and checkNotNullFromProvides throws if that
     * result is null.
     */
    public static String provideBaseUrl(NetworkModule networkModule) {
        return Preconditions.checkNotNullFromProvides(networkModule.getClientSecret());
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideBaseUrl(this.module);
    }
}
