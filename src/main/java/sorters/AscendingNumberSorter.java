package sorters;

import java.util.Comparator;

import app.base.SafeListSorter;
import app.landing.sort.VehicleComparator;

/**
 * Marker sort option for the vehicle list (vehicle number, A to Z); VehicleComparator orders the vehicles when
 * given an instance of this type.
 */
public final class AscendingNumberSorter extends SafeListSorter {

    @Override
    public Comparator createComparator() {
        return new VehicleComparator(this);
    }
}
