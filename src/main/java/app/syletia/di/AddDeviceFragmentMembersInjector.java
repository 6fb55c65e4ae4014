/*
 * Static injection helpers for an AddDeviceFragment: one stores an ActivityNavigator in
 * viewModelFactory, the other stores a dagger Lazy in navigator. A dagger Lazy creates its value
 * only on the first get call.
 */
package app.syletia.di;

import app.provider.ActivityNavigator;

import com.ixlevio.syleTia.fragment.AddDeviceFragment;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class AddDeviceFragmentMembersInjector implements MembersInjector {
    public static void injectViewModelFactory(AddDeviceFragment fragment, ActivityNavigator viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(AddDeviceFragment fragment, Lazy navigator) {
        fragment.navigator = navigator;
    }
}
