/*
 * Two static setters fill GeofenceEditor's fields: the HTTP API service goes into
 * geofenceHttpApiService, and the MapMarkerHelper passed as renderer goes into mapUtils.
 */
package geofence.ui;

import app.geofence.ui.GeofenceHttpApiService;

import app.util.MapMarkerHelper;

import dagger.MembersInjector;

public abstract class GeofenceMapInjector implements MembersInjector<GeofenceEditor> {

    public static void injectGeofenceHttpApiService(GeofenceEditor instance,
            final GeofenceHttpApiService geofenceHttpApiService) {
        instance.geofenceHttpApiService = geofenceHttpApiService;
    }

    public static void injectRenderer(GeofenceEditor instance, final MapMarkerHelper renderer) {
        instance.mapUtils = renderer;
    }
}
