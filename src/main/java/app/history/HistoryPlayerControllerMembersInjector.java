/*
 * Static helpers that each write one dependency into a field of a HistoryPlayerController.
 * injectHelper stores a VehicleHistoryRepository in cardsHttpApiService, injectRepository stores a
 * MapMarkerHelper in mapUtils, and injectCallbacks stores a VehicleIconRepository in
 * vehicleIconDetailRepository. Each touches a different field, so call order does not matter.
 */
package app.history;

import app.util.MapMarkerHelper;

import com.ixlevio.vehicle1.history.HistoryPlayerController;

import dagger.MembersInjector;

import vehicle.history.repository.VehicleHistoryRepository;
import vehicle.repository.VehicleIconRepository;

public abstract class HistoryPlayerControllerMembersInjector implements MembersInjector {
    public static void injectHelper(HistoryPlayerController controller, VehicleHistoryRepository cardsHttpApiService) {
        controller.cardsHttpApiService = cardsHttpApiService;
    }

    public static void injectRepository(HistoryPlayerController controller, MapMarkerHelper mapUtils) {
        controller.mapUtils = mapUtils;
    }

    public static void injectCallbacks(HistoryPlayerController controller, VehicleIconRepository vehicleIconDetailRepository) {
        controller.vehicleIconDetailRepository = vehicleIconDetailRepository;
    }
}
