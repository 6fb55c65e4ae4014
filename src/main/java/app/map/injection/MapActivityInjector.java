/*
 * Dagger member-injection helper that stores the given MapMarkerHelper in the all-vehicle map
 * activity's mapUtils field.
 */
package app.map.injection;

import com.ixlevio.allvehiclemap.AllVehicleMapActivity;

import app.util.MapMarkerHelper;

import dagger.MembersInjector;

public abstract class MapActivityInjector implements MembersInjector<AllVehicleMapActivity> {
  public static void setMapUtils(AllVehicleMapActivity instance, MapMarkerHelper mapUtils) {
    instance.mapUtils = mapUtils;
  }
}
