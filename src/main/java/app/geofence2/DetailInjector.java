/*
 * Static helpers that assign collaborators straight into GeofenceFragment fields:
 * injectDetailsClient sets activityNavigator and injectRouter sets mapUtils, so both fields must
 * be non-private.
 */
package app.geofence2;

import dagger.MembersInjector;

import app.provider.ActivityNavigator;

import app.util.MapMarkerHelper;

public abstract class DetailInjector implements MembersInjector<GeofenceFragment> {
    public static void injectDetailsClient(GeofenceFragment geofenceFragment, ActivityNavigator activityNavigator) {
        geofenceFragment.activityNavigator = activityNavigator;
    }

    public static void injectRouter(GeofenceFragment geofenceFragment, MapMarkerHelper mapMarkerHelper) {
        geofenceFragment.mapUtils = mapMarkerHelper;
    }
}
