/*
 * Static setters that store a coroutine dispatcher and a driver API client into the matching
 * fields of a DriverManager; each call assigns exactly one field and does nothing else.
 */
package app.injection5;

import kotlinx.coroutines.CoroutineDispatcher;

import app.driver.manager.DriverApiClient;

import dagger.MembersInjector;

public abstract class ActivityMembersInjector implements MembersInjector<DriverManager> {
    public static void injectDefaultDispatcher(DriverManager driverManager, CoroutineDispatcher taskDispatcher) {
        driverManager.defaultDispatcher = taskDispatcher;
    }

    public static void injectDriversHttpApiService(DriverManager driverManager, DriverApiClient driverApiClient) {
        driverManager.driversHttpApiService = driverApiClient;
    }
}
