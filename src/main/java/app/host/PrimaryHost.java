/*
 * Hands out one VehicleComparator, built once with this host, from every createComparator call.
 */
package app.host;

import app.base.SafeListSorter;

import app.landing.sort.VehicleComparator;

public final class PrimaryHost extends SafeListSorter {
    private final VehicleComparator presenter = new VehicleComparator(this);

    @Override // app.base.SafeListSorter
    public VehicleComparator createComparator() {
        return this.presenter;
    }
}
