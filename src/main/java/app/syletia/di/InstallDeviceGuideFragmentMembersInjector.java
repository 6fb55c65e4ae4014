/*
 * Static injection helpers for an InstallDeviceGuideFragment: one stores an ActivityNavigator in
 * viewModelFactory, the other stores a dagger Lazy in navigator. The Lazy's value is created only
 * when get is first called on it.
 */
package app.syletia.di;

import app.provider.ActivityNavigator;

import com.ixlevio.syleTia.fragment.InstallDeviceGuideFragment;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class InstallDeviceGuideFragmentMembersInjector implements MembersInjector {
    public static void injectViewModelFactory(InstallDeviceGuideFragment fragment, ActivityNavigator viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(InstallDeviceGuideFragment fragment, Lazy navigator) {
        fragment.navigator = navigator;
    }
}
