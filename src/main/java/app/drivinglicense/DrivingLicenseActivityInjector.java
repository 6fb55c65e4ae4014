/*
 * Dagger member-injection helper that writes a DriverApiClient straight into the
 * driversHttpApiService field of a DrivingLicenseWebActivity.
 */
package app.drivinglicense;

import app.driver.manager.DriverApiClient;

import com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity;

import dagger.MembersInjector;

public abstract class DrivingLicenseActivityInjector implements MembersInjector {

    public static void injectPresenter(DrivingLicenseWebActivity drivingLicenseWebActivity, DriverApiClient driverApiClient) {
        drivingLicenseWebActivity.driversHttpApiService = driverApiClient;
    }
}
