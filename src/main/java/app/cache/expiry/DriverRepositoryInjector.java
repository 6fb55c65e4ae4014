package app.cache.expiry;

import app.db.MiscellaneousDao;

import fe.b_2;

public abstract class DriverRepositoryInjector implements b_2 {
    /**
     * Writes the package-visible field directly, so both classes must share a package.
     */
    public static void setRepository(DriverRepository target, MiscellaneousDao driverRepository) {
        target.driverRepository = driverRepository;
    }
}
