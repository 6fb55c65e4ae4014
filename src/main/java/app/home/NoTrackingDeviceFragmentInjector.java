/*
 * Dagger member-injection helper for NoTrackingDeviceFragment: injectField stores the given
 * VehicleHistoryRepository directly in the fragment's cardsHttpApiService field.
 */
package app.home;

import com.ixlevio.landing.vehiclefragment.fragment.NoTrackingDeviceFragment;

import dagger.MembersInjector;

import vehicle.history.repository.VehicleHistoryRepository;

public abstract class NoTrackingDeviceFragmentInjector implements MembersInjector<NoTrackingDeviceFragment> {

    public static void injectField(NoTrackingDeviceFragment fragment, VehicleHistoryRepository repository) {
        fragment.cardsHttpApiService = repository;
    }

}
