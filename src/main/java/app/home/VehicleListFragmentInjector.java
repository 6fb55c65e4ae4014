/*
 * Static Dagger member-injection helpers that write an ActivityNavigator, a default
 * CoroutineDispatcher and a MainCoroutineDispatcher straight into VehicleListFragment fields. Each
 * call sets exactly one field, so the three calls are independent and may run in any order.
 */
package app.home;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

import app.provider.ActivityNavigator;

import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment;

import dagger.MembersInjector;

public abstract class VehicleListFragmentInjector implements MembersInjector<VehicleListFragment> {

    public static void injectPresenter(VehicleListFragment fragment, ActivityNavigator activityNavigator) {
        fragment.activityNavigator = activityNavigator;
    }

    /**
     * Only the fragment's defaultDispatcher field is set here.
     */
    public static void injectRepository(VehicleListFragment fragment, CoroutineDispatcher defaultDispatcher) {
        fragment.defaultDispatcher = defaultDispatcher;
    }

    public static void injectTracker(VehicleListFragment fragment, MainCoroutineDispatcher mainDispatcher) {
        fragment.mainCoroutineDispatcher = mainDispatcher;
    }
}
