/*
 * Picks last-modified ordering: its DocumentComparator puts the newest timestamps first and
 * documents without one last.
 */
package app.documents2;

import app.base.SafeListSorter;

import java.util.Comparator;

public final class LastModifiedSorter extends SafeListSorter {
    public LastModifiedSorter() {
        super();
    }

    @Override
    public Comparator createComparator() {
        return new DocumentComparator(this);
    }
}
