/*
 * Bar data set that colours each bar from its colour list by an index carried in the entry's
 * EvBatteryLevelGraphData payload, not by the bar's position. It also routes getEntryIndex through
 * getBarColor, which forwards to BarDataSet's own lookup.
 */
package app.sensor.chart;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import com.ixlevio.sensor.model.EvBatteryLevelGraphData;

import java.util.List;

public final class BatteryUsageBarDataSet extends BarDataSet {
    public BatteryUsageBarDataSet(List yVals, String label) {
        super(yVals, label);
    }

    /**
     * Entries without that payload, or whose index holds null in mColors, fall back to the first
     * colour; for example, getBarColor() of 2 with three colours yields the third.
     */
    @Override
    public int getColor(int index) {
        Object meta = this.getEntryForIndex(index).getData();
        meta = meta instanceof EvBatteryLevelGraphData ? meta : null;
        if (meta != null) {
            EvBatteryLevelGraphData data = (EvBatteryLevelGraphData) meta;
            Integer colorValue = this.mColors.get(data.getBarColor());
            if (colorValue != null) {
                return colorValue;
            }
        }

        Object fallback = this.mColors.get(0);
        return ((Number) fallback).intValue();
    }

    /**
     * Despite its name it returns the entry's position in the set, not a colour.
     */
    public int getBarColor(BarEntry entry) {
        // Must call super: getEntryIndex is overridden below to route here, so this.getEntryIndex would recurse.
        return super.getEntryIndex(entry);
    }

    @Override
    public int getEntryIndex(BarEntry entry) {
        return this.getBarColor(entry);
    }
}
