package app.di.factory;

import app.api.PartnerApi;
import ge.c_2;
import ge.d_2;
import Nf.J_2;

/**
 * Supplies the PartnerApi built by NetworkModule.createNucleusApi. Nothing is cached here, so
 * every get() calls the module again.
 */
public final class ReportServiceFactory implements d_2 {
    private final NetworkModule module;
    private final d_2 provider;

    public ReportServiceFactory(NetworkModule networkModule, d_2 provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static ReportServiceFactory create(NetworkModule networkModule, d_2 provider) {
        return new ReportServiceFactory(networkModule, provider);
    }

    public static PartnerApi provideReportService(NetworkModule networkModule, J_2 retrofit) {
        return (PartnerApi) c_2.d(networkModule.createNucleusApi(retrofit));
    }

    @Override // ge.d_2
    public PartnerApi get() {
        // A provider that yields something other than a J_2 fails at this cast with
        // ClassCastException.
        return provideReportService(this.module, (J_2) this.provider.get());
    }
}
