package app.devices2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Two sort directions. ENTRIES is built once from values().
 */
public enum SortingOrder {
    SORTING_A_Z,
    SORTING_Z_A;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
