/*
 * ViewModel whose constructor fills its repository field through the app component's inject call,
 * and which forwards renewal-status lookups for a vehicle id to that repository.
 */
package renewal2;

import app.injection2.AppComponentHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import renewal.banner.VehicleRenewalRepository;

public final class VehicleRenewalViewModel extends ViewModel {
    public VehicleRenewalRepository vehicleRenewalRepository;

    public VehicleRenewalViewModel() {
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    public final LiveData getRenewalStatus(long vehicleId) {
        return getVehicleRenewalRepository().getVehicleRenewalStatus(vehicleId);
    }

    public final VehicleRenewalRepository getVehicleRenewalRepository() {
        VehicleRenewalRepository vehicleRenewalRepository = this.vehicleRenewalRepository;
        if (vehicleRenewalRepository != null) {
            return vehicleRenewalRepository;
        }
        // A null field here means injection has not run yet, so Intrinsics is given the property
        // name rather than the getter returning null.
        Intrinsics.throwUninitializedPropertyAccessException("vehicleRenewalRepository");
        return null;
    }
}
