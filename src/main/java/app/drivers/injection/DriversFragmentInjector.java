/*
 * Dagger member-injection helper whose one static setter writes the given DriverApiClient straight
 * into the controller's driversHttpApiService field.
 */
package app.drivers.injection;

import com.ixlevio.drivers.controller.DriversFragmentController;

import app.driver.manager.DriverApiClient;

import dagger.MembersInjector;

public abstract class DriversFragmentInjector implements MembersInjector<DriversFragmentController> {
  public static void setDriverRepository(DriversFragmentController instance,
      DriverApiClient driverApiClient) {
    instance.driversHttpApiService = driverApiClient;
  }
}
