/*
 * Static setter that puts the given Context into GeofenceSearchController's public context field.
 */
package geofence.ui;

import android.content.Context;

import dagger.MembersInjector;

public abstract class GeofenceSearchInjector implements MembersInjector<GeofenceSearchController> {

    public static void injectContext(GeofenceSearchController instance, final Context context) {
        instance.context = context;
    }
}
