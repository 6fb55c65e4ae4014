package sorters;

import java.util.Comparator;

import app.base.SafeListSorter;
import app.landing.sort.VehicleComparator;

/**
 * Marker sort option for the vehicle list (vehicle number, Z to A); VehicleComparator orders the vehicles when
 * given an instance of this type.
 */
public final class DescendingNumberSorter extends SafeListSorter {

    @Override
    public Comparator createComparator() {
        return new VehicleComparator(this);
    }
}
