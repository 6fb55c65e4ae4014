package app.sensor.chart;

import kotlin.enums.EnumEntries;
import He.b_2;

public enum FuelEventType {
    FUEL("fuel"),
    REFUEL("refuel"),
    FUEL_THEFT("fuel theft");

    private final String label;
    /**
     * Built once at class load from values(), so the order follows declaration.
     */
    private static final EnumEntries ENTRIES = b_2.a(values());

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
