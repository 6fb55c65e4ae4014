/*
 * Static setters that fill the four dependency fields of a VehicleSensorManager: two coroutine
 * dispatchers, a report request service and a sensor repository. The class is abstract, so callers
 * reach these methods statically. Each writes exactly one field, and none checks for null or for a
 * value already present.
 */
package app.injection5;

import kotlinx.coroutines.CoroutineDispatcher;

import reports.HttpReportRequest;

import dagger.MembersInjector;

import sensor.SensorRepository;

public abstract class AdapterMembersInjector implements MembersInjector<VehicleSensorManager> {
    public static void injectDefaultDispatcher(VehicleSensorManager vehicleSensorManager, CoroutineDispatcher taskDispatcher) {
        vehicleSensorManager.defaultDispatcher = taskDispatcher;
    }

    public static void injectHttpReportRequest(VehicleSensorManager vehicleSensorManager, HttpReportRequest reportRequestService) {
        vehicleSensorManager.httpReportRequest = reportRequestService;
    }

    /**
     * Both dispatcher setters take a CoroutineDispatcher, so swapping them still compiles but fills the
     * wrong field.
     */
    public static void injectIoDispatcher(VehicleSensorManager vehicleSensorManager, CoroutineDispatcher taskDispatcher) {
        vehicleSensorManager.ioDispatcher = taskDispatcher;
    }

    /**
     * Overwrites any repository already stored on the manager.
     */
    public static void injectSensorsRepository(VehicleSensorManager vehicleSensorManager, SensorRepository sensorRepository) {
        vehicleSensorManager.sensorsRepository = sensorRepository;
    }
}
