package app.injection.vehicle;

import af.E0_2;

import com.ixlevio.vehicle1.controllers.VehicleControlController;

import fe.b_2;

/**
 * Sets the injected fields of {@link VehicleControlController}.
 */
public abstract class VehicleControlInjector implements b_2 {
  /**
   * Writes mainCoroutineDispatcher directly, so that field must stay reachable from this package.
   */
  public static void injectVehicleRegistry(VehicleControlController instance, E0_2 vehicleRegistry) {
    instance.mainCoroutineDispatcher = vehicleRegistry;
  }
}
