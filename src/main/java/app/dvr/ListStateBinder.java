/*
 * Dagger member-injection helper that stores a given DvrRepository in a DvrViewModel's
 * dvrRepository field.
 */
package app.dvr;

import dagger.MembersInjector;

import dvr.repository.DvrRepository;

public abstract class ListStateBinder implements MembersInjector {
    public static void setState(DvrViewModel instance, DvrRepository state) {
        instance.dvrRepository = state;
    }
}
