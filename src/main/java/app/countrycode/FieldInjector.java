/*
 * Dagger member-injection helper that stores the given country code repository in the view model's
 * countryCodeApiService field.
 */
package app.countrycode;

import app.config2.CountryCodeRepository;

import dagger.MembersInjector;

public abstract class FieldInjector implements MembersInjector<CountryCodeViewModel> {
    public static void injectNavigator(CountryCodeViewModel countryCodeViewModel, CountryCodeRepository countryCodeRepository) {
        countryCodeViewModel.countryCodeApiService = countryCodeRepository;
    }
}
