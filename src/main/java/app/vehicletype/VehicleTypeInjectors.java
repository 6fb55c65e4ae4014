/*
 * Dagger member-injection helpers for VehicleTypeFragment. injectFormatter stores an
 * ActivityNavigator in activityNavigator, and injectNavigator stores an OnboardHttpApiService in
 * onboardHttpApiService. Neither checks for null.
 */
package app.vehicletype;

import api.OnboardHttpApiService;
import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class VehicleTypeInjectors implements MembersInjector<VehicleTypeFragment> {

    public static void injectFormatter(VehicleTypeFragment instance,
                                       ActivityNavigator formatter) {
        instance.activityNavigator = formatter;
    }

    public static void injectNavigator(VehicleTypeFragment instance,
                                       OnboardHttpApiService onboardHttpApiService) {
        instance.onboardHttpApiService = onboardHttpApiService;
    }
}
