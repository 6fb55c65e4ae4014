/*
 * Picks name ordering: its DocumentComparator compares locale-lowercased names in ascending order,
 * with unnamed documents last.
 */
package app.documents2;

import app.base.SafeListSorter;

import java.util.Comparator;

public final class NameSorter extends SafeListSorter {
    public NameSorter() {
        super();
    }

    @Override
    public Comparator createComparator() {
        return new DocumentComparator(this);
    }
}
