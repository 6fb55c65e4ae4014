/*
 * Static injection helper that stores a VehicleRenewalRepository in a non-private field of
 * ExpiringVehiclesViewModel; a later call overwrites an earlier one.
 */
package renewal2;

import dagger.MembersInjector;

import renewal.banner.VehicleRenewalRepository;

public abstract class RepositoryInjector implements MembersInjector<ExpiringVehiclesViewModel> {
    public static void injectRepository(ExpiringVehiclesViewModel expiringVehiclesViewModel, VehicleRenewalRepository vehicleRenewalRepository) {
        expiringVehiclesViewModel.vehicleRenewalRepository = vehicleRenewalRepository;
    }
}
