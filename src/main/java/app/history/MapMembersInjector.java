package app.history;

import app.util.MapMarkerHelper;

import fe.b_2;

/**
 * injectMapController sets the fragment's mapUtils field directly, without a null check.
 */
public abstract class MapMembersInjector implements b_2 {
    public static void injectMapController(HistoryFragment fragment, MapMarkerHelper mapUtils) {
        fragment.mapUtils = mapUtils;
    }
}
