/*
 * Like the other hosts, createComparator always returns the single VehicleComparator created with
 * this instance.
 */
package app.host;

import app.base.SafeListSorter;

import app.landing.sort.VehicleComparator;

public final class SecondaryHost extends SafeListSorter {
    private final VehicleComparator presenter = new VehicleComparator(this);

    @Override // app.base.SafeListSorter
    public VehicleComparator createComparator() {
        return this.presenter;
    }
}
