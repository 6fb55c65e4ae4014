/*
 * Static setter that puts the given MapMarkerHelper into GeofencePreviewMap's mapUtils field.
 */
package geofence.ui;

import app.util.MapMarkerHelper;

import dagger.MembersInjector;

public abstract class GeofenceListInjector implements MembersInjector<GeofencePreviewMap> {

    public static void injectDataSource(GeofencePreviewMap instance,
            final MapMarkerHelper dataSource) {
        instance.mapUtils = dataSource;
    }
}
