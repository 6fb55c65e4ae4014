/*
 * Three alert update modes, UPDATE, RESET and NONE. getEntries returns them in declaration order
 * as Kotlin EnumEntries built from values().
 */
package app.alerts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlertUpdateMode {
    UPDATE,
    RESET,
    NONE;

    public static EnumEntries<AlertUpdateMode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
