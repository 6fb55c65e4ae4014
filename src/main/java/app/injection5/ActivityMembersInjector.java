package app.injection5;

import concurrency.TaskDispatcher;

import app.driver.manager.DriverApiClient;

import inject.FieldInjector;

/**
 * Static setters that write injected dependencies straight into DriverManager fields, replacing
 * any earlier value.
 */
public abstract class ActivityMembersInjector implements FieldInjector<DriverManager> {
    public static void injectDefaultDispatcher(DriverManager driverManager, TaskDispatcher taskDispatcher) {
        driverManager.defaultDispatcher = taskDispatcher;
    }

    public static void injectDriversHttpApiService(DriverManager driverManager, DriverApiClient driverApiClient) {
        driverManager.driversHttpApiService = driverApiClient;
    }
}
