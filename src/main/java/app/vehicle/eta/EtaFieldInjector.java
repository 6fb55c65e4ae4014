/*
 * Static setters that write each dependency straight into a VehicleEtaFragment field.
 * injectSettings stores the navigator, injectLocation the repository, injectRenderer the marker
 * helper, and injectTimestamp the vehicle id.
 */
package app.vehicle.eta;

import dagger.MembersInjector;

import app.provider.ActivityNavigator;

import app.util.MapMarkerHelper;

public abstract class EtaFieldInjector implements MembersInjector {
    public static void injectSettings(VehicleEtaFragment instance, ActivityNavigator navigator) {
        instance.activityNavigator = navigator;
    }

    public static void injectLocation(VehicleEtaFragment instance, EtaRepository repository) {
        instance.etaHttpApiService = repository;
    }

    public static void injectRenderer(VehicleEtaFragment instance, MapMarkerHelper markerHelper) {
        instance.mapUtils = markerHelper;
    }

    /**
     * vehicleId is a boxed Long, so null can be stored.
     */
    public static void injectTimestamp(VehicleEtaFragment instance, Long vehicleId) {
        instance.setVehicleId(vehicleId);
    }
}
