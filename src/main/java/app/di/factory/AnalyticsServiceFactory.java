/*
 * Supplies a UserApi by taking a Retrofit from the injected provider and passing it to
 * NetworkModule.createAuthApi. Each get() does this again, and nothing is cached.
 */
package app.di.factory;

import app.api.UserApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AnalyticsServiceFactory implements Provider {
    private final NetworkModule module;
    private final Provider provider;

    public AnalyticsServiceFactory(NetworkModule networkModule, Provider provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static AnalyticsServiceFactory create(NetworkModule networkModule, Provider provider) {
        return new AnalyticsServiceFactory(networkModule, provider);
    }

    /**
     * Dagger's checkNotNullFromProvides throws when createAuthApi returns null, so callers never
     * receive a null UserApi.
     */
    public static UserApi provideAnalyticsService(NetworkModule networkModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.createAuthApi(retrofit));
    }

    @Override // javax.inject.Provider
    public UserApi get() {
        // A provider that does not yield a Retrofit fails at this cast.
        return provideAnalyticsService(this.module, (Retrofit) this.provider.get());
    }
}
