package app.injection5;

import concurrency.TaskDispatcher;

import report.ReportRequestService;

import inject.FieldInjector;

import sensor.SensorRepository;

/**
 * Static setters that write injected dependencies straight into VehicleSensorManager fields,
 * replacing any earlier value.
 */
public abstract class AdapterMembersInjector implements FieldInjector<VehicleSensorManager> {
    public static void injectDefaultDispatcher(VehicleSensorManager vehicleSensorManager, TaskDispatcher taskDispatcher) {
        vehicleSensorManager.defaultDispatcher = taskDispatcher;
    }

    public static void injectHttpReportRequest(VehicleSensorManager vehicleSensorManager, ReportRequestService reportRequestService) {
        vehicleSensorManager.httpReportRequest = reportRequestService;
    }

    /**
     * Both dispatcher setters take a TaskDispatcher, so swapping them still compiles but fills the
     * wrong field.
     */
    public static void injectIoDispatcher(VehicleSensorManager vehicleSensorManager, TaskDispatcher taskDispatcher) {
        vehicleSensorManager.ioDispatcher = taskDispatcher;
    }

    public static void injectSensorsRepository(VehicleSensorManager vehicleSensorManager, SensorRepository sensorRepository) {
        vehicleSensorManager.sensorsRepository = sensorRepository;
    }
}
