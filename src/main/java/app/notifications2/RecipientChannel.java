/*
 * Four delivery channels, each carrying a fixed integer code; ENTRIES is built once from values().
 */
package app.notifications2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecipientChannel {
    PUSH_NOTIFICATION(1),
    SMS(2),
    EMAIL(3),
    WEB_NOTIFICATION_USER(4);

    private static final EnumEntries ENTRIES;
    /**
     * Codes run 1 to 4, one above each ordinal: SMS has ordinal 1 and code 2.
     */
    private final int enumValue;

    private RecipientChannel(final int enumValue) {
        this.enumValue = enumValue;
    }

    public final int getEnumValue() {
        return this.enumValue;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    static {
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
