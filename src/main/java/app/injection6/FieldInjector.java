/*
 * Static setters for Dagger members injection that store VehicleManager's dependencies in its
 * fields. These are lazy shared preferences, an IO coroutine dispatcher, the vehicle socket
 * repository and the map marker helper. Each one only assigns a reference, so their order does not
 * matter.
 */
package app.injection6;

import kotlinx.coroutines.CoroutineDispatcher;

import app.util.MapMarkerHelper;

import dagger.Lazy;
import dagger.MembersInjector;

import vehicles.live.VehicleSocketRepository;

public abstract class FieldInjector implements MembersInjector {
    public static void injectSharedPref(VehicleManager vehiclesManager, Lazy sharedPrefs) {
        // Stored as a Lazy, so the preferences are created only on the first get().
        vehiclesManager.sharedPref = sharedPrefs;
    }
    public static void injectIoDispatcher(VehicleManager vehiclesManager, CoroutineDispatcher coroutineDispatcher) {
        vehiclesManager.ioDispatcher = coroutineDispatcher;
    }

    public static void injectVehiclesRepository(VehicleManager vehicleSocketMarkerUpdater, VehicleSocketRepository vehicleSocketRepository) {
        vehicleSocketMarkerUpdater.vehiclesRepository = vehicleSocketRepository;
    }

    public static void injectMapUtils(VehicleManager vehicleSocketMarkerUpdater, MapMarkerHelper mapMarkerHelper) {
        vehicleSocketMarkerUpdater.mapUtils = mapMarkerHelper;
    }

}
