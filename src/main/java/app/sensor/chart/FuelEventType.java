/*
 * Names the three fuel event kinds with lower-case labels; getEntries returns a list of all
 * constants, created once at class load.
 */
package app.sensor.chart;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FuelEventType {
    FUEL("fuel"),
    REFUEL("refuel"),
    FUEL_THEFT("fuel theft");

    private final String label;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private FuelEventType(String label) {
        this.label = label;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getLabel() {
        return label;
    }
}
