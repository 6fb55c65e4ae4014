/*
 * Sets LanguageRepository.userUtil directly; getUserUtil needs that field set, or else it throws
 * instead of returning.
 */
package language;

import app.util.LogoutManager;

import dagger.MembersInjector;

public abstract class LanguageRepositoryMembersInjector implements MembersInjector<LanguageRepository> {
    public static void injectUserUtil(LanguageRepository languageRepository, LogoutManager logoutManager) {
        languageRepository.userUtil = logoutManager;
    }
}
