/*
 * Static field-injection helpers for SupportTicketDetailFragment. Each method writes one
 * dependency straight into a fragment field, replacing any earlier value: the navigator goes into
 * activityNavigator and the dispatcher into defaultDispatcher.
 */
package app.helpdesk;

import kotlinx.coroutines.CoroutineDispatcher;

import app.provider.ActivityNavigator;

import com.ixlevio.helpdesk.fragment.SupportTicketDetailFragment;

import dagger.MembersInjector;

public abstract class SupportTicketDetailInjector implements MembersInjector {

    public static void injectPresenter(
            SupportTicketDetailFragment instance,
            ActivityNavigator presenter
    ) {
        instance.activityNavigator = presenter;
    }

    public static void injectState(
            SupportTicketDetailFragment instance,
            CoroutineDispatcher state
    ) {
        instance.defaultDispatcher = state;
    }
}
