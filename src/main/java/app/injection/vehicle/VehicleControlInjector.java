/*
 * Has one static method that assigns the main coroutine dispatcher to the controller's field, with
 * no null check.
 */
package app.injection.vehicle;

import kotlinx.coroutines.MainCoroutineDispatcher;

import com.ixlevio.vehicle1.controllers.VehicleControlController;

import dagger.MembersInjector;

/**
 * Sets the injected fields of {@link VehicleControlController}.
 */
public abstract class VehicleControlInjector implements MembersInjector {
  /**
   * The argument named vehicleRegistry is the dispatcher itself.
   */
  public static void injectVehicleRegistry(VehicleControlController instance, MainCoroutineDispatcher vehicleRegistry) {
    instance.mainCoroutineDispatcher = vehicleRegistry;
  }
}
