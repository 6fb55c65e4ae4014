package app.syletia.di;

import app.provider.ActivityNavigator;

import com.ixlevio.syleTia.fragment.InstallDeviceGuideFragment;

import fe.a_2;
import fe.b_2;

/**
 * Static setters that write the fragment's viewModelFactory and navigator fields directly, without
 * null checks.
 */
public abstract class InstallDeviceGuideFragmentMembersInjector implements b_2 {
    public static void injectViewModelFactory(InstallDeviceGuideFragment fragment, ActivityNavigator viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(InstallDeviceGuideFragment fragment, a_2 navigator) {
        fragment.navigator = navigator;
    }
}
