/*
 * injectStore writes the given MapMarkerHelper directly into the mapUtils field of
 * GeofenceFragment2, replacing any earlier value.
 */
package app.geofence2;

import dagger.MembersInjector;

import app.util.MapMarkerHelper;

public abstract class ScreenInjector implements MembersInjector<GeofenceFragment2> {
    public static void injectStore(GeofenceFragment2 geofenceFragment2, MapMarkerHelper mapMarkerHelper) {
        geofenceFragment2.mapUtils = mapMarkerHelper;
    }
}
