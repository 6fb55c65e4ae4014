/*
 * Static injection helper that stores the ActivityNavigator passed as viewModelFactory in the
 * fragment's activityNavigator field.
 */
package app.syletia.di;

import app.provider.ActivityNavigator;

import com.ixlevio.syleTia.fragment.AddVehicleDeviceFragment;

import dagger.MembersInjector;

public abstract class AddVehicleDeviceFragmentMembersInjector implements MembersInjector {
    public static void injectViewModelFactory(AddVehicleDeviceFragment fragment, ActivityNavigator viewModelFactory) {
        fragment.activityNavigator = viewModelFactory;
    }
}
