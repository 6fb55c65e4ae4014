/*
 * Each static method writes one dependency into a field of the given controller with no checks.
 * Parameter names differ from the fields they fill, so go by the field.
 */
package app.injection.vehicle;

import kotlinx.coroutines.MainCoroutineDispatcher;

import app.driver.manager.DriverApiClient;
import app.provider.ActivityNavigator;

import com.ixlevio.vehicle1.controllers.DriverConsignerController;

import dagger.MembersInjector;

import vehicle.history.repository.VehicleHistoryRepository;

/**
 * Sets the injected fields of {@link DriverConsignerController}.
 */
public abstract class DriverConsignerInjector implements MembersInjector {
  /**
   * The driverGroup argument becomes the controller's activityNavigator.
   */
  public static void injectDriverGroup(DriverConsignerController instance, ActivityNavigator driverGroup) {
    instance.activityNavigator = driverGroup;
  }

  /**
   * The driverRoster argument is stored as settingsStore.
   */
  public static void injectDriverRoster(DriverConsignerController instance, VehicleHistoryRepository driverRoster) {
    instance.settingsStore = driverRoster;
  }

  /**
   * The vehicleSource argument is stored as driversHttpApiService.
   */
  public static void injectVehicleSource(DriverConsignerController instance, DriverApiClient vehicleSource) {
    instance.driversHttpApiService = vehicleSource;
  }

  /**
   * The tripSource argument is the main-thread dispatcher stored as mainCoroutineDispatcher.
   */
  public static void injectTripSource(DriverConsignerController instance, MainCoroutineDispatcher tripSource) {
    instance.mainCoroutineDispatcher = tripSource;
  }
}
