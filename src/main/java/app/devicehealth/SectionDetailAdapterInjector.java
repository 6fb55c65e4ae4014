/*
 * Member-injection helper that writes the given ActivityNavigator straight into a
 * SectionDetailAdapter's public field.
 */
package app.devicehealth;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class SectionDetailAdapterInjector implements MembersInjector {
    public static void injectActivityNavigator(SectionDetailAdapter sectionDetailAdapter, ActivityNavigator activityNavigator) {
        sectionDetailAdapter.activityNavigator = activityNavigator;
    }
}
