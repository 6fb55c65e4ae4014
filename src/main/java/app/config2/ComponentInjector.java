/*
 * Member-injection helpers that write dependencies straight into fields of a
 * CountryCodeRepository: a coroutine dispatcher, two SharedPrefs stores and a LogoutManager. Each
 * method sets exactly one field and does nothing else, so the repository only has a value after
 * the matching inject call has run.
 */
package app.config2;

import kotlinx.coroutines.CoroutineDispatcher;

import app.util.LogoutManager;

import dagger.MembersInjector;
import app.di.SharedPrefs;

public abstract class ComponentInjector implements MembersInjector {
    public static void injectLoader(CountryCodeRepository countryCodeRepository, CoroutineDispatcher dispatcher) {
        countryCodeRepository.defaultDispatcher = dispatcher;
    }

    public static void injectStore(CountryCodeRepository countryCodeRepository, SharedPrefs sharedPrefs) {
        countryCodeRepository.nonDeletingSharedPref = sharedPrefs;
    }

    /**
     * Takes the same SharedPrefs type as injectStore but fills sharedPref rather than
     * nonDeletingSharedPref, so swapping the two calls would swap the stores.
     */
    public static void injectCache(CountryCodeRepository countryCodeRepository, SharedPrefs sharedPrefs) {
        countryCodeRepository.sharedPref = sharedPrefs;
    }

    public static void injectUser(CountryCodeRepository countryCodeRepository, LogoutManager logoutManager) {
        countryCodeRepository.userUtil = logoutManager;
    }
}
