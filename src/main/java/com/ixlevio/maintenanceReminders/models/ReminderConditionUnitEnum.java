/*
 * Units for reminder conditions (calendar units, distance units and hours), each with an integer
 * code. A reverse lookup from code to constant is built once, when the enum initializes.
 * Companion.fromUnitEnum reads that map, so fromUnitEnum(5) yields KM, while an unknown code such
 * as 8 yields null.
 */
package com.ixlevio.maintenanceReminders.models;

import kotlin.collections.MapsKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.ranges.RangesKt;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ReminderConditionUnitEnum {
    DAYS(1),
    WEEKS(2),
    MONTHS(3),
    YEARS(4),
    KM(5),
    MILES(6),
    HOURS(7);

    private static final EnumEntries<ReminderConditionUnitEnum> $ENTRIES;
    public static final Companion Companion;
    private static final Map<Integer, ReminderConditionUnitEnum> map;
    private final int enumValue;

    public static final class Companion {

        private Companion() {
        }

        public final ReminderConditionUnitEnum fromUnitEnum(int enumValue) {
            return map.get(Integer.valueOf(enumValue));
        }
    }

    private ReminderConditionUnitEnum(int enumValue) {
        this.enumValue = enumValue;
    }

    public static EnumEntries<ReminderConditionUnitEnum> getEntries() {
        return $ENTRIES;
    }

    public final int getEnumValue() {
        return this.enumValue;
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
        Companion = new Companion();
        // Lookup from the numeric value to its constant
        ReminderConditionUnitEnum[] units = values();
        // Kotlin's mapCapacity(7) gives 10 (7 / 0.75 + 1, truncated), and coerceAtLeast then
        // raises it to 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(units.length), 16);
        Map<Integer, ReminderConditionUnitEnum> linkedHashMap = new LinkedHashMap<>(capacity);
        for (ReminderConditionUnitEnum unit : units) {
            // Every code here is distinct, so no entry overwrites another; a repeated code would
            // leave only the later constant reachable.
            linkedHashMap.put(unit.enumValue, unit);
        }
        map = linkedHashMap;
    }

}
