/*
 * Reminder lifecycle states (initiated, upcoming, overdue and completed), each with an integer
 * code. A map built at class initialization turns a code back into its state. Companion.fromStatus
 * and the static fromStatus both read that map, so fromStatus(3) gives OVERDUE while 0 or 5 gives
 * null, and callers must handle the null.
 */
package com.ixlevio.maintenanceReminders.models;

import kotlin.collections.MapsKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.ranges.RangesKt;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ReminderStatus {
    INITIATED(1),
    UPCOMING(2),
    OVERDUE(3),
    COMPLETED(4);
    
    private static final EnumEntries<ReminderStatus> $ENTRIES;
    public static final Companion Companion;
    private static final Map<Integer, ReminderStatus> map;
    private final int value;

    public static final class Companion {

        private Companion() {
        }

        public final ReminderStatus fromStatus(int value) {
            return map.get(Integer.valueOf(value));
        }
    }

    /** Kotlin callers reach Companion.fromStatus through this (the field is hidden by the nested class). */
    public static ReminderStatus fromStatus(int value) {
        return Companion.fromStatus(value);
    }

    ReminderStatus(int value) {
        this.value = value;
    }

    public static EnumEntries<ReminderStatus> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
        // Companion can be created before the map is filled because fromStatus reads the map only
        // when it is called, after the static block has finished.
        Companion = new Companion();
        // Lookup from the numeric value to its constant
        ReminderStatus[] statuses = values();
        // mapCapacity(4) gives 6 (4 / 0.75 + 1, truncated), which coerceAtLeast raises to 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(statuses.length), 16);
        Map<Integer, ReminderStatus> linkedHashMap = new LinkedHashMap<>(capacity);
        for (ReminderStatus status : statuses) {
            linkedHashMap.put(status.value, status);
        }
        map = linkedHashMap;
    }

}
