package app.alerts;

import enums.EnumEntries;
import enums.EnumEntriesKt;

public enum AlertUpdateMode {
    UPDATE,
    RESET,
    NONE;

    /**
     * Returns the constants in declaration order: UPDATE, RESET, NONE.
     */
    public static EnumEntries<AlertUpdateMode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
