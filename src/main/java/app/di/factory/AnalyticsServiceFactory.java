package app.di.factory;

import app.api.UserApi;
import ge.c_2;
import ge.d_2;
import Nf.J_2;

/**
 * Supplies the UserApi from NetworkModule.createAuthApi. Nothing is held between calls, so each
 * get() goes back to the module.
 */
public final class AnalyticsServiceFactory implements d_2 {
    private final NetworkModule module;
    private final d_2 provider;

    public AnalyticsServiceFactory(NetworkModule networkModule, d_2 provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static AnalyticsServiceFactory create(NetworkModule networkModule, d_2 provider) {
        return new AnalyticsServiceFactory(networkModule, provider);
    }

    public static UserApi provideAnalyticsService(NetworkModule networkModule, J_2 retrofit) {
        return (UserApi) c_2.d(networkModule.createAuthApi(retrofit));
    }

    @Override // ge.d_2
    public UserApi get() {
        // A provider that does not yield a J_2 fails at this cast.
        return provideAnalyticsService(this.module, (J_2) this.provider.get());
    }
}
