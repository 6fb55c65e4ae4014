/*
 * Dagger member-injection helpers for PassbookController. Each static method writes its argument
 * straight into one controller field with no null check. None of them reads a field another one
 * sets, so they can run in any order.
 */
package app.history.search;

import com.ixlevio.vehicle1.passbook.PassbookController;

import app.di.SharedPrefs;
import dagger.MembersInjector;

import vehicle.history.repository.VehicleHistoryRepository;

public abstract class PassbookInjector implements MembersInjector<PassbookController> {

    /**
     * The VehicleHistoryRepository from vehicle.history.repository is stored in the controller's
     * cardsHttpApiService field.
     */
    public static void injectRepository(PassbookController instance,
                                        VehicleHistoryRepository repository) {
        instance.cardsHttpApiService = repository;
    }

    public static void injectLogger(PassbookController instance,
                                    SharedPrefs logger) {
        instance.sharedPref = logger;
    }

    /**
     * This parameter is vehicle.repository.VehicleHistoryRepository, a different type from the
     * imported one, and it lands in vehicleFaultRepository.
     */
    public static void injectCallback(PassbookController instance,
                                      vehicle.repository.VehicleHistoryRepository callback) {
        instance.vehicleFaultRepository = callback;
    }
}
