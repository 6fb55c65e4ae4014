package landing.report;

import fe.b_2;

import renewal.banner.RenewalBannerRepository;

import vehicle.history.repository.VehicleHistoryRepository;

public abstract class FragmentFieldInjector implements b_2 {

    /**
     * injectPrimary fills vehicleRenewalRepository and injectSecondary fills viewModelFactory,
     * whatever the parameter names suggest.
     */
    public static void injectPrimary(
            ExpiredRenewalFragment instance,
            RenewalBannerRepository primary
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
