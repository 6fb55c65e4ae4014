package app.base;

import kotlin.collections.CollectionsKt;

import app.util.LoggerHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SafeListSorter {
    public abstract Comparator createComparator();

    /**
     * A null list is ignored. IndexOutOfBounds and IllegalArgument errors from sorting are logged
     * at debug level and not rethrown. When isSorted is false, the sorted list is then reversed
     * in place.
     */
    public final void sortList(List list, boolean isSorted) {
        if (list == null) {
            return;
        }
        try {
            Collections.sort(list, createComparator());
            if (!isSorted) {
                Collections.reverse(list);
            }
        } catch (IndexOutOfBoundsException e) {
            LoggerHelper.INSTANCE.logDebug("Sort Error: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            LoggerHelper.INSTANCE.logDebug("Sort Error: " + e.getMessage());
        }
    }
}
