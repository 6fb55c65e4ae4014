package app.notifications2;

import He.a_2;
import He.b_2;

public enum RecipientChannel {
    /**
     * The codes start at 1 and differ from ordinal(); use getEnumValue, not ordinal, wherever the
     * code is stored or sent.
     */
    PUSH_NOTIFICATION(1),
    SMS(2),
    EMAIL(3),
    WEB_NOTIFICATION_USER(4);

    private static final a_2 ENTRIES;
    private final int enumValue;

    private RecipientChannel(final int enumValue) {
        this.enumValue = enumValue;
    }

    public final int getEnumValue() {
        return this.enumValue;
    }

    public static a_2 getEntries() {
        return ENTRIES;
    }

    static {
        ENTRIES = b_2.a(values());
    }
}
