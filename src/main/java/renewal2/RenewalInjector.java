/*
 * injectRenewalRepository sets the repository field of a VehicleRenewalViewModel, whose getter
 * fails if this assignment has not happened before use.
 */
package renewal2;

import dagger.MembersInjector;

import renewal.banner.VehicleRenewalRepository;

public abstract class RenewalInjector implements MembersInjector<VehicleRenewalViewModel> {
    public static void injectRenewalRepository(VehicleRenewalViewModel vehicleRenewalViewModel, VehicleRenewalRepository vehicleRenewalRepository) {
        vehicleRenewalViewModel.vehicleRenewalRepository = vehicleRenewalRepository;
    }
}
