/*
 * createComparator returns the same VehicleComparator, constructed once with this host, each time
 * it is called.
 */
package app.host;

import app.base.SafeListSorter;

import app.landing.sort.VehicleComparator;

public final class TertiaryHost extends SafeListSorter {
    private final VehicleComparator presenter = new VehicleComparator(this);

    @Override // app.base.SafeListSorter
    public VehicleComparator createComparator() {
        return this.presenter;
    }
}
