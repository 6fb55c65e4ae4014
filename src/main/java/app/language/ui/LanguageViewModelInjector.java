/*
 * Dagger helper that assigns the repository straight to the view model's public field, which must
 * stay accessible.
 */
package app.language.ui;

import dagger.MembersInjector;

import language.LanguageRepository;

public abstract class LanguageViewModelInjector implements MembersInjector<LanguageViewModel> {
    public static void injectLanguageRepository(LanguageViewModel instance,
        LanguageRepository languageRepository) {
        instance.languageRepository = languageRepository;
    }
}
