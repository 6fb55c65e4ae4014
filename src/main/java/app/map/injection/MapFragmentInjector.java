/*
 * Dagger member-injection helpers for the vehicle map view model. Each static setter writes one
 * dependency into a field of the given instance: two coroutine dispatchers, the marker helper and
 * the live vehicle repository.
 */
package app.map.injection;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.util.MapMarkerHelper;

import dagger.MembersInjector;

import vehicles.live.VehicleSocketRepository;

public abstract class MapFragmentInjector implements MembersInjector<VehicleMapViewModel> {
  /**
   * Despite its name, this setter stores the default coroutine dispatcher.
   */
  public static void setRefreshController(VehicleMapViewModel instance,
      CoroutineDispatcher defaultDispatcher) {
    instance.defaultCoroutineDispatcher = defaultDispatcher;
  }

  /**
   * Despite its name, this setter stores the main-thread coroutine dispatcher.
   */
  public static void setNavigator(VehicleMapViewModel instance, MainCoroutineDispatcher mainDispatcher) {
    instance.mainCoroutineDispatcher = mainDispatcher;
  }

  public static void setMapUtils(VehicleMapViewModel instance, MapMarkerHelper mapUtils) {
    instance.mapUtils = mapUtils;
  }

  public static void setItemSource(VehicleMapViewModel instance,
      VehicleSocketRepository mVehicleRepo) {
    instance.vehicleRepo = mVehicleRepo;
  }
}
