/*
 * Dagger member-injection helper that stores a given DvrRepository in a DvrSubmitViewModel's
 * dvrRepository field.
 */
package app.dvr;

import dagger.MembersInjector;

import dvr.repository.DvrRepository;

public abstract class SettingsStateBinder implements MembersInjector {
    public static void setState(DvrSubmitViewModel instance, DvrRepository state) {
        instance.dvrRepository = state;
    }
}
