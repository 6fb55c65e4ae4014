/*
 * Fixed set of five filter choices. Their EnumEntries list is built once from values() and keeps
 * declaration order, starting with All.
 */
package app.history.search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VehicleStatusFilter {

    All,
    MOVING,
    STOPPED,
    ALERTS,
    DTC_FAULTS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
