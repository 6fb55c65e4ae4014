/*
 * Static injection helpers for a HistoryMapController: injectHandler stores a
 * VehicleHistoryRepository in dataHelper, and injectController stores a MapMarkerHelper in
 * mapUtils.
 */
package app.history;

import app.util.MapMarkerHelper;

import dagger.MembersInjector;

import vehicle.history.repository.VehicleHistoryRepository;

public abstract class PlaybackMembersInjector implements MembersInjector {
    public static void injectHandler(HistoryMapController controller, VehicleHistoryRepository dataHelper) {
        controller.dataHelper = dataHelper;
    }

    public static void injectController(HistoryMapController controller, MapMarkerHelper mapUtils) {
        controller.mapUtils = mapUtils;
    }
}
