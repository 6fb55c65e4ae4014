/*
 * Lists the two battery usage chart kinds, each with a display label; getEntries returns a list of
 * all constants, built once when the enum loads.
 */
package app.sensor.chart;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BatteryUsageChartType {
    BATTERY_USAGE_LINE_CHART("Battery Usage Line Chart"),
    BATTERY_USAGE_BAR_CHART("Battery Usage Bar Chart");

    private final String label;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private BatteryUsageChartType(String label) {
        this.label = label;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getLabel() {
        return label;
    }
}
