/*
 * Kinds of reminder condition (by time, by mileage or by engine running time), each paired with a
 * fixed integer code that getEnumValue returns.
 */
package com.ixlevio.maintenanceReminders.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReminderConditionKindEnum {
    BY_TIME(1),
    BY_MILEAGE(2),
    BY_ENGINE_RUNNING(3);
    
    private static final EnumEntries<ReminderConditionKindEnum> $ENTRIES;
    /**
     * Codes run 1 to 3 in declaration order; this enum keeps no reverse lookup from code to
     * constant.
     */
    private final int enumValue;

     ReminderConditionKindEnum(int enumValue) {
        this.enumValue = enumValue;
    }

    public static EnumEntries<ReminderConditionKindEnum> getEntries() {
        return $ENTRIES;
    }

    public final int getEnumValue() {
        return this.enumValue;
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

}
