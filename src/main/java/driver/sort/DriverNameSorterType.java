package driver.sort;

import java.util.Comparator;

import app.base.SafeListSorter;
import com.ixlevio.drivers.model.base.DriverModel;

/**
 * Sort option of the drivers list: by driver name, A to Z, ignoring case; drivers without a name
 * go last.
 */
public final class DriverNameSorterType extends SafeListSorter {

    @Override
    public Comparator createComparator() {
        return Comparator.comparing((Object item) -> ((DriverModel) item).getName(),
                Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
    }
}
