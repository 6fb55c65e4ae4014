/*
 * Member-injection helper that writes the given ActivityNavigator straight into a
 * SectionFieldAdapter's public field.
 */
package app.devicehealth;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class SectionFieldAdapterInjector implements MembersInjector {
    public static void injectActivityNavigator(SectionFieldAdapter sectionFieldAdapter, ActivityNavigator activityNavigator) {
        sectionFieldAdapter.activityNavigator = activityNavigator;
    }
}
