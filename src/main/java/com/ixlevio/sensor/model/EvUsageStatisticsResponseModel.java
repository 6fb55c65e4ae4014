/*
 * An ArrayList of EvUsageStatisticsData with typed overloads of contains, indexOf, lastIndexOf and
 * remove. The final Object-typed overrides reject arguments of other types, returning false or -1,
 * and send the rest to the typed overloads, which call ArrayList. size goes through getSize, and
 * removeByIndex goes through removeAt to ArrayList's remove(int). @Keep stops code shrinkers from
 * removing or renaming the class.
 */
package com.ixlevio.sensor.model;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final  class EvUsageStatisticsResponseModel extends ArrayList<EvUsageStatisticsData> {
    public static final int $stable = 8;

    public boolean contains(EvUsageStatisticsData obj) {
        return super.contains(obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(EvUsageStatisticsData obj) {
        return super.indexOf(obj);
    }

    public int lastIndexOf(EvUsageStatisticsData obj) {
        return super.lastIndexOf(obj);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
     */
    public final EvUsageStatisticsData removeByIndex(int index) {
        return removeAt(index);
    }

    public EvUsageStatisticsData removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        // null never passes instanceof, so a stored null element is reported as absent.
        return !(obj instanceof EvUsageStatisticsData) ? false : contains((EvUsageStatisticsData) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        // For example, indexOf(42) returns -1 without touching the list.
        if (!(obj instanceof EvUsageStatisticsData)) {
            return -1;
        }
        return indexOf((EvUsageStatisticsData) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof EvUsageStatisticsData)) {
            return -1;
        }
        return lastIndexOf((EvUsageStatisticsData) obj);
    }

    public boolean remove(EvUsageStatisticsData obj) {
        return super.remove(obj);
    }

    @Override
    public final boolean remove(Object obj) {
        // Other types and null return false without modifying the list.
        return !(obj instanceof EvUsageStatisticsData) ? false : remove((EvUsageStatisticsData) obj);
    }
}
