/*
 * Static injection helpers for ExpiredRenewalFragment. injectPrimary stores the renewal repository
 * in vehicleRenewalRepository, and injectSecondary stores the history repository in the
 * viewModelFactory field.
 */
package landing.report;

import dagger.MembersInjector;

import renewal.banner.VehicleRenewalRepository;

import vehicle.history.repository.VehicleHistoryRepository;

public abstract class FragmentFieldInjector implements MembersInjector {

    public static void injectPrimary(
            ExpiredRenewalFragment instance,
            VehicleRenewalRepository primary
    ) {
        instance.vehicleRenewalRepository = primary;
    }

    public static void injectSecondary(
            ExpiredRenewalFragment instance,
            VehicleHistoryRepository secondary
    ) {
        instance.viewModelFactory = secondary;
    }
}
