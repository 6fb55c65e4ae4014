/*
 * Writes a given ActivityNavigator straight into a FaqFragment's public activityNavigator field,
 * which getActivityNavigator later reads.
 */
package helpdesk.ui;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class ActivityNavigatorInjector implements MembersInjector {
    public static void setActivityNavigator(FaqFragment faqFragment, ActivityNavigator activityNavigator) {
        faqFragment.activityNavigator = activityNavigator;
    }
}
