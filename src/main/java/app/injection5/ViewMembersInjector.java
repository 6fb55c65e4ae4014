/*
 * Static setters that give a VehicleStateManager its default coroutine dispatcher and its state
 * repository, one field per call; the calls can come in either order because they touch different
 * fields.
 */
package app.injection5;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;

import vehicle.repository.VehicleStateRepository;

public abstract class ViewMembersInjector implements MembersInjector<VehicleStateManager> {
    public static void injectDefaultDispatcher(VehicleStateManager vehicleStateManager, CoroutineDispatcher taskDispatcher) {
        vehicleStateManager.defaultDispatcher = taskDispatcher;
    }

    public static void injectStateRepo(VehicleStateManager vehicleStateManager, VehicleStateRepository vehicleStateRepository) {
        vehicleStateManager.stateRepo = vehicleStateRepository;
    }
}
