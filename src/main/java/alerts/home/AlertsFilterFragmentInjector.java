/*
 * Gives an AlertsFilterFragment its main coroutine dispatcher by assigning the passed dispatcher
 * directly to the fragment's field.
 */
package alerts.home;

import kotlinx.coroutines.MainCoroutineDispatcher;

import com.ixlevio.alertsAndSubscriptions.framgents.AlertsFilterFragment;

import dagger.MembersInjector;

public abstract class AlertsFilterFragmentInjector implements MembersInjector {
    public static void inject(AlertsFilterFragment instance, MainCoroutineDispatcher mainDispatcher) {
        instance.mainCoroutineDispatcher = mainDispatcher;
    }
}
