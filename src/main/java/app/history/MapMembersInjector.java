/*
 * Static injection helper that stores a MapMarkerHelper in a HistoryFragment's mapUtils field.
 */
package app.history;

import app.util.MapMarkerHelper;

import dagger.MembersInjector;

public abstract class MapMembersInjector implements MembersInjector {
    public static void injectMapController(HistoryFragment fragment, MapMarkerHelper mapUtils) {
        fragment.mapUtils = mapUtils;
    }
}
