package helpdesk.ui;

import app.provider.ActivityNavigator;

import fe.b_2;

public abstract class ActivityNavigatorInjector implements b_2 {
    /**
     * Assigns the field directly; getActivityNavigator reads it back later.
     */
    public static void setActivityNavigator(FaqFragment faqFragment, ActivityNavigator activityNavigator) {
        faqFragment.activityNavigator = activityNavigator;
    }
}
