/*
 * Names the two kinds of list filter, sorting and motion status, and keeps a cached entries list.
 */
package app.devices2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListFilterType {
    SORTING,
    MOTION_STATUS;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
