/*
 * An ArrayList of BatteryUsageChartData with typed overloads of contains, indexOf, lastIndexOf and
 * remove. The final Object-typed overrides turn away arguments of any other type, returning false
 * or -1, and hand the rest to the typed overloads, which call ArrayList. size goes through
 * getSize, and removeByIndex goes through removeAt to ArrayList's index-based remove.
 */
package com.ixlevio.sensor.model;

import java.util.ArrayList;

public final class  BatteryUsageChartResponseModel extends ArrayList<BatteryUsageChartData> {
    public static final int $stable = 8;

    public boolean contains(BatteryUsageChartData obj) {
        return super.contains(obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(BatteryUsageChartData obj) {
        return super.indexOf(obj);
    }

    public int lastIndexOf(BatteryUsageChartData obj) {
        return super.lastIndexOf(obj);
    }

    /**
     * Throws IndexOutOfBoundsException when index is negative or not below size.
     */
    public final BatteryUsageChartData removeByIndex(int index) {
        return removeAt(index);
    }

    public BatteryUsageChartData removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        // null fails instanceof, so contains(null) is false even when a null element is stored.
        return !(obj instanceof BatteryUsageChartData) ? false : contains((BatteryUsageChartData) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof BatteryUsageChartData)) {
            return -1;
        }
        return indexOf((BatteryUsageChartData) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        // A non-matching type, null included, gives -1, just as a missing element would.
        if (!(obj instanceof BatteryUsageChartData)) {
            return -1;
        }
        return lastIndexOf((BatteryUsageChartData) obj);
    }

    public boolean remove(BatteryUsageChartData obj) {
        return super.remove(obj);
    }

    @Override
    public final boolean remove(Object obj) {
        // Returns false for null or other types, so the list stays unchanged in those cases.
        return !(obj instanceof BatteryUsageChartData) ? false : remove((BatteryUsageChartData) obj);
    }
}
