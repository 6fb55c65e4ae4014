package app.home;

import af.E0_2;
import af.F_2;

import app.provider.ActivityNavigator;

import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment;

import dagger.MembersInjector;

/**
 * Each method writes one fragment field as given: injectPresenter sets activityNavigator,
 * injectRepository sets defaultDispatcher, injectTracker sets mainCoroutineDispatcher.
 */
public abstract class VehicleListFragmentInjector implements MembersInjector<VehicleListFragment> {

    public static void injectPresenter(VehicleListFragment fragment, ActivityNavigator activityNavigator) {
        fragment.activityNavigator = activityNavigator;
    }

    public static void injectRepository(VehicleListFragment fragment, F_2 defaultDispatcher) {
        fragment.defaultDispatcher = defaultDispatcher;
    }

    public static void injectTracker(VehicleListFragment fragment, E0_2 mainDispatcher) {
        fragment.mainCoroutineDispatcher = mainDispatcher;
    }
}
