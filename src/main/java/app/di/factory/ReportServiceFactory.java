/*
 * Supplies a PartnerApi built by NetworkModule.createNucleusApi from the Retrofit that the
 * injected provider returns. Each get() fetches a Retrofit and calls the module again.
 */
package app.di.factory;

import app.api.PartnerApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ReportServiceFactory implements Provider {
    private final NetworkModule module;
    private final Provider provider;

    public ReportServiceFactory(NetworkModule networkModule, Provider provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static ReportServiceFactory create(NetworkModule networkModule, Provider provider) {
        return new ReportServiceFactory(networkModule, provider);
    }

    /**
     * checkNotNullFromProvides turns a null from createNucleusApi into an immediate exception
     * instead of a null PartnerApi.
     */
    public static PartnerApi provideReportService(NetworkModule networkModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.createNucleusApi(retrofit));
    }

    @Override // javax.inject.Provider
    public PartnerApi get() {
        // A provider that yields something other than a Retrofit fails at this cast with
        // ClassCastException.
        return provideReportService(this.module, (Retrofit) this.provider.get());
    }
}
