package app.injection5;

import concurrency.TaskDispatcher;

import inject.FieldInjector;

import vehicle.repository.VehicleStateRepository;

/**
 * Static setters that write injected dependencies straight into VehicleStateManager fields,
 * replacing any earlier value.
 */
public abstract class ViewMembersInjector implements FieldInjector<VehicleStateManager> {
    public static void injectDefaultDispatcher(VehicleStateManager vehicleStateManager, TaskDispatcher taskDispatcher) {
        vehicleStateManager.defaultDispatcher = taskDispatcher;
    }

    public static void injectStateRepo(VehicleStateManager vehicleStateManager, VehicleStateRepository vehicleStateRepository) {
        vehicleStateManager.stateRepo = vehicleStateRepository;
    }
}
