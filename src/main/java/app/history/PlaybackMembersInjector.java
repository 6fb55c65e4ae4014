package app.history;

import app.util.MapMarkerHelper;

import fe.b_2;

import vehicle.history.repository.VehicleHistoryRepository;

/**
 * Writes HistoryMapController fields directly. injectHandler sets dataHelper and injectController
 * sets mapUtils.
 */
public abstract class PlaybackMembersInjector implements b_2 {
    public static void injectHandler(HistoryMapController controller, VehicleHistoryRepository dataHelper) {
        controller.dataHelper = dataHelper;
    }

    public static void injectController(HistoryMapController controller, MapMarkerHelper mapUtils) {
        controller.mapUtils = mapUtils;
    }
}
