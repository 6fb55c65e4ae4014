/*
 * Lists the form field kinds, each with an integer code (0 to 4 in declaration order) that can be
 * read or reassigned.
 */
package com.ixlevio.documents.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FieldTypes {
    DATE(0),
    DATETIME(1),
    TEXT(2),
    INTEGER(3),
    DROPDOWN(4);

    private static final EnumEntries<FieldTypes> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private int value;

    FieldTypes(int value) {
        this.value = value;
    }

    public static EnumEntries<FieldTypes> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Each constant is a single shared instance, so a new value here is seen by every later
     * getValue call on that constant.
     */
    public final void setValue(int value) {
        this.value = value;
    }
}
