/*
 * Static setter that writes the DAO into a DriverRepository's package-private field, bypassing its
 * constructor.
 */
package app.cache.expiry;

import app.db.MiscellaneousDao;

import dagger.MembersInjector;

public abstract class DriverRepositoryInjector implements MembersInjector {
    public static void setRepository(DriverRepository target, MiscellaneousDao driverRepository) {
        target.driverRepository = driverRepository;
    }
}
