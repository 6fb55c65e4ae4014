/*
 * Requests the ETA for a vehicle at a given position through PartnerApi. The response goes to
 * EtaResponseCallback, which reports it as an EtaEventMessage on the default EventBus.
 */
package app.vehicle.eta;

import app.api.PartnerApi;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class EtaRepository {

    private final PartnerApi apiService;

    public EtaRepository(PartnerApi httpApiService) {
        Intrinsics.checkNotNullParameter(httpApiService, "httpApiService");
        this.apiService = httpApiService;
    }

    /**
     * Returns nothing because the call is enqueued asynchronously, so callers must subscribe to
     * EtaEventMessage to get the result. id may be null, but latLng must not be.
     */
    public final void fetchEta(Long id, LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        this.apiService.getEta(id, latLng.latitude, latLng.longitude).enqueue(new EtaResponseCallback());
    }
}
