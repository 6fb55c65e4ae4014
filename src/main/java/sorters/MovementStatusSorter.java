package sorters;

import java.util.Comparator;

import app.base.SafeListSorter;
import app.landing.sort.VehicleComparator;

/**
 * Marker sort option for the vehicle list (movement status, the most active first); VehicleComparator orders the vehicles when
 * given an instance of this type.
 */
public final class MovementStatusSorter extends SafeListSorter {

    @Override
    public Comparator createComparator() {
        return new VehicleComparator(this);
    }
}
