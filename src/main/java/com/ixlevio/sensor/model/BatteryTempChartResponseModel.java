/*
 * An ArrayList of BatteryTempChartData with typed overloads of contains, indexOf, lastIndexOf and
 * remove. The final Object-typed overrides screen out arguments of any other type, returning false
 * or -1, and pass the rest to the typed overloads, which defer to ArrayList. size goes through
 * getSize, and removeByIndex goes through removeAt to ArrayList's index-based remove.
 */
package com.ixlevio.sensor.model;

import java.util.ArrayList;

public final class  BatteryTempChartResponseModel extends ArrayList<BatteryTempChartData> {
    public static final int $stable = 8;

    public boolean contains(BatteryTempChartData obj) {
        return super.contains(obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(BatteryTempChartData obj) {
        return super.indexOf(obj);
    }

    public int lastIndexOf(BatteryTempChartData obj) {
        return super.lastIndexOf(obj);
    }

    /**
     * An index outside 0 to size minus 1 throws IndexOutOfBoundsException from ArrayList.
     */
    public final BatteryTempChartData removeByIndex(int index) {
        return removeAt(index);
    }

    public BatteryTempChartData removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument fails the instanceof test, so this returns false even if the list holds
        // a null element.
        return !(obj instanceof BatteryTempChartData) ? false : contains((BatteryTempChartData) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        // For example, indexOf("x") returns -1 without scanning the list.
        if (!(obj instanceof BatteryTempChartData)) {
            return -1;
        }
        return indexOf((BatteryTempChartData) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof BatteryTempChartData)) {
            return -1;
        }
        return lastIndexOf((BatteryTempChartData) obj);
    }

    public boolean remove(BatteryTempChartData obj) {
        return super.remove(obj);
    }

    @Override
    public final boolean remove(Object obj) {
        // A null or foreign-typed argument returns false and leaves the list unchanged.
        return !(obj instanceof BatteryTempChartData) ? false : remove((BatteryTempChartData) obj);
    }
}
