package app.helpdesk;

import app.provider.ActivityNavigator;

import com.ixlevio.helpdesk.fragment.AddDetailsSupportTicketFragment;

import fe.b_2;

public abstract class AddDetailsInjector implements b_2 {

    /**
     * This assigns straight to the fragment's activityNavigator field, with no check on the value.
     */
    public static void injectDetails(
            AddDetailsSupportTicketFragment instance,
            ActivityNavigator details
    ) {
        instance.activityNavigator = details;
    }
}
