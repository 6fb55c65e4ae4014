/*
 * injectStore writes the given MapMarkerHelper directly into the mapUtils field of
 * GeofenceTabFragment, replacing any earlier value.
 */
package app.geofence2;

import dagger.MembersInjector;

import app.util.MapMarkerHelper;

public abstract class ScreenInjector implements MembersInjector<GeofenceTabFragment> {
    public static void injectStore(GeofenceTabFragment geofenceTabFragment, MapMarkerHelper mapMarkerHelper) {
        geofenceTabFragment.mapUtils = mapMarkerHelper;
    }
}
