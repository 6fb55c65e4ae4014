/*
 * Defines two condition kinds, each with an integer code: IN_ADVANCE is 1 and AFTER_DUE_DATE is 2.
 * getEnumValue returns the code, and getEntries lists the kinds in declaration order.
 */
package com.ixlevio.valraVex.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValraVexConditionKindEnum {
    IN_ADVANCE(1),
    AFTER_DUE_DATE(2),;

    private static final EnumEntries<ValraVexConditionKindEnum> entries = EnumEntriesKt.enumEntries(values());

    private final int enumValue;

    ValraVexConditionKindEnum(int enumValue) {
        this.enumValue = enumValue;
    }

    public final int getEnumValue() {
        return this.enumValue;
    }

    public static EnumEntries<ValraVexConditionKindEnum> getEntries() {
        return entries;
    }
}
