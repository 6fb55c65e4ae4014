package app.helpdesk;

import af.F_2;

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

    /**
     * The value goes into the defaultDispatcher field, whose name matches neither the method nor
     * the parameter.
     */
    public static void injectState(
            SupportTicketDetailFragment instance,
            F_2 state
    ) {
        instance.defaultDispatcher = state;
    }
}
