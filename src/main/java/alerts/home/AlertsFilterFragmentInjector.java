package alerts.home;

import dispatch.MainDispatcher;

import com.ixlevio.alertsAndSubscriptions.framgents.AlertsFilterFragment;

import dagger.MembersInjector;

/**
 * The injector lives in another package, so mainDispatcher must remain public there.
 */
public abstract class AlertsFilterFragmentInjector implements MembersInjector {
    public static void inject(AlertsFilterFragment instance, MainDispatcher mainDispatcher) {
        instance.mainDispatcher = mainDispatcher;
    }
}
