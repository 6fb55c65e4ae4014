/*
 * Three report generation states, each tied to a fixed int code from 0 to 2 that getValue returns;
 * getEntries returns the list of all constants, built once from values().
 */
package com.ixlevio.newReports.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum ReportGenerationType {
    IN_PROGRESS(0),
    ALREADY_GENERATED(1),
    GENERATION_FAILED(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    ReportGenerationType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries<ReportGenerationType> getEntries() {
        return $ENTRIES;
    }
}
