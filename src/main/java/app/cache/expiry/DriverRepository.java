/*
 * Process-wide access point for driver and vehicle-state persistence: a lazily built singleton
 * whose DAO field is filled by dependency injection in the constructor, and whose methods each
 * forward to one MiscellaneousDao call. The first getInstance call triggers that injection, so the
 * common component must be ready by then.
 */
package app.cache.expiry;

import app.db.MiscellaneousDao;
import app.injection2.AppComponentHolder;

import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.vehicle1.model.VehicleState;

import java.util.List;

public class DriverRepository {
    /**
     * Volatile so that a thread seeing a non-null instance also sees its injected DAO field.
     */
    private static volatile DriverRepository instance;
    /**
     * Package-private so that DriverRepositoryInjector.setRepository in the same package can
     * assign it.
     */
    MiscellaneousDao driverRepository;
    public final String tag = getClass().getName();


    private DriverRepository() {

        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    public static DriverRepository getInstance() {
        // Double-checked locking: the unlocked read serves the common case, and the second read
        // under the lock stops two threads from both constructing.
        DriverRepository sDriverRepository = instance;
        if (sDriverRepository == null) {
            synchronized (DriverRepository.class) {
                sDriverRepository = instance;
                if (sDriverRepository == null) {
                    instance = sDriverRepository = new DriverRepository();
                }
            }
        }
        return sDriverRepository;
    }

    public void saveDrivers(List<DriverModel> driverModels) {
        this.driverRepository.replaceDrivers(driverModels);
    }

    /**
     * Works on VehicleState lists despite its name, and so does getSavedDrivers.
     */
    public void updateDrivers(List<VehicleState> driverModels) {
        this.driverRepository.replaceVehicleStates(driverModels);
    }

    public List<DriverModel> getDrivers() {
        return this.driverRepository.getDrivers();
    }

    public List<VehicleState> getSavedDrivers() {
        return this.driverRepository.getVehicleStates();
    }

    public void deleteDrivers(List<DriverModel> driverModels) {
        this.driverRepository.deleteDriversAsync(driverModels);
    }

    public void syncDrivers(List<DriverModel> driverModels) {
        this.driverRepository.updateDriversAsync(driverModels);
    }

    public void saveDriver(DriverModel driverModel) {
        this.driverRepository.updateDriver(driverModel);
    }
}
