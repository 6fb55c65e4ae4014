/*
 * Two menu modes, edit and three-dot, with their entries cached once as a Kotlin EnumEntries list.
 */
package app.config2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MenuMode {
    EDIT,
    THREE_DOT;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
