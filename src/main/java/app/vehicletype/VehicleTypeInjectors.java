package app.vehicletype;

import app.navigation.Navigator;
import app.provider.ActivityNavigator;

import fe.MembersInjector;

/**
 * Member injector for VehicleTypeFragment; each static method writes one injected dependency
 * straight into a field of the instance.
 */
public abstract class VehicleTypeInjectors implements MembersInjector<VehicleTypeFragment> {

    /**
     * Stores the ActivityNavigator in the fleetInfoHelper field.
     */
    public static void injectFormatter(VehicleTypeFragment instance,
                                       ActivityNavigator formatter) {
        instance.fleetInfoHelper = formatter;
    }

    /**
     * Stores the Navigator in the onboardHttpApiService field.
     */
    public static void injectNavigator(VehicleTypeFragment instance,
                                       Navigator onboardHttpApiService) {
        instance.onboardHttpApiService = onboardHttpApiService;
    }
}
