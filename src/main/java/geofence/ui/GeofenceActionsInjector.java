/*
 * Static setter that puts the given navigator into GeofenceActionsController's public
 * activityNavigator field.
 */
package geofence.ui;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class GeofenceActionsInjector implements MembersInjector<GeofenceActionsController> {

    public static void injectActivityNavigator(GeofenceActionsController instance,
            final ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
