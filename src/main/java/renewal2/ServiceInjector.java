/*
 * Two static setters fill a RenewalViewModel: injectVehicleRepository sets
 * vehicleRenewalRepository and injectConfig sets vehiclesRepository to a VehicleSocketRepository.
 * Each call overwrites the field without a null check.
 */
package renewal2;

import dagger.MembersInjector;

import renewal.banner.VehicleRenewalRepository;

import vehicles.live.VehicleSocketRepository;

public abstract class ServiceInjector implements MembersInjector<RenewalViewModel> {
    public static void injectVehicleRepository(RenewalViewModel renewalViewModel, VehicleRenewalRepository vehicleRenewalRepository) {
        renewalViewModel.vehicleRenewalRepository = vehicleRenewalRepository;
    }

    public static void injectConfig(RenewalViewModel renewalViewModel, VehicleSocketRepository vehicleSocketRepository) {
        renewalViewModel.vehiclesRepository = vehicleSocketRepository;
    }
}
