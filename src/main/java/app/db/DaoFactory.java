/*
 * Returns a new MiscellaneousDao on each call, without injecting its fields.
 */
package app.db;

import dagger.internal.Factory;

public abstract class DaoFactory implements Factory {
    public static MiscellaneousDao create() {
        return new MiscellaneousDao();
    }
}
