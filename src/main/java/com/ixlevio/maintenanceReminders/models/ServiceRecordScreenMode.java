/*
 * Modes in which a service record screen can open: editing a record, marking one complete, adding
 * a new record, or showing its details.
 */
package com.ixlevio.maintenanceReminders.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceRecordScreenMode {
    RECORD_EDIT,
    RECORD_MARK_AS_COMPLETE,
    ADD_NEW_RECORD,
    RECORD_DETAILS;
    
    private static final EnumEntries<ServiceRecordScreenMode> $ENTRIES;

    public static EnumEntries<ServiceRecordScreenMode> getEntries() {
        return $ENTRIES;
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

}
