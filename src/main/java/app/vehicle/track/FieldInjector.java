/*
 * Dagger member-injection helper that assigns a VehicleFragmentRepository to the view model's
 * field; the caller supplies both objects.
 */
package app.vehicle.track;

import app.devices2.VehicleFragmentRepository;

import dagger.MembersInjector;

public abstract class FieldInjector implements MembersInjector<VehicleTrackViewModel> {
  public static void injectService(VehicleTrackViewModel viewModel, VehicleFragmentRepository service) {
    viewModel.vehicleFragmentRepository = service;
  }
}
