/*
 * Static field-injection helper: injectDetails stores the given ActivityNavigator in the
 * fragment's activityNavigator field, overwriting any earlier value.
 */
package app.helpdesk;

import app.provider.ActivityNavigator;

import com.ixlevio.helpdesk.fragment.AddDetailsSupportTicketFragment;

import dagger.MembersInjector;

public abstract class AddDetailsInjector implements MembersInjector {

    public static void injectDetails(
            AddDetailsSupportTicketFragment instance,
            ActivityNavigator details
    ) {
        instance.activityNavigator = details;
    }
}
