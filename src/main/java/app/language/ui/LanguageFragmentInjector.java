/*
 * Dagger helper that writes the navigator straight into the fragment's public field, which must
 * stay accessible.
 */
package app.language.ui;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class LanguageFragmentInjector implements MembersInjector<LanguageFragment> {
    public static void injectActivityNavigator(LanguageFragment instance,
        ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
