package app.syletia.di;

import app.provider.ActivityNavigator;

import com.ixlevio.syleTia.fragment.AddVehicleDeviceFragment;

import fe.b_2;

/**
 * Only the viewModelFactory field is set here. This injector has no navigator setter.
 */
public abstract class AddVehicleDeviceFragmentMembersInjector implements b_2 {
    public static void injectViewModelFactory(AddVehicleDeviceFragment fragment, ActivityNavigator viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
