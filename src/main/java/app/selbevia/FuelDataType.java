/*
 * Lists two fuel data sources, each carrying a lowercase string value; FUEL_ROAD carries
 * "fuel_rod". entries returns both in declaration order.
 */
package app.selbevia;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FuelDataType {
    OBD("obd"),
    FUEL_ROAD("fuel_rod");

    private static final EnumEntries<FuelDataType> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries<FuelDataType> getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }

    FuelDataType(String str) {
        this.value = str;
    }
}
