/*
 * Picks expiry-date ordering: its DocumentComparator puts later expiry dates first and undated
 * documents last.
 */
package app.documents2;

import app.base.SafeListSorter;

import java.util.Comparator;

public final class ExpiryDateSorter extends SafeListSorter {
    public ExpiryDateSorter() {
        super();
    }

    @Override
    public Comparator createComparator() {
        return new DocumentComparator(this);
    }
}
