/*
 * Two service kinds, each carrying an int code. The codes are 0 and 2, not the ordinals, so
 * callers must read getEnumValue rather than ordinal().
 */
package dashboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceType {
    VAAHAN(0),
    TRACKING(2);

    /**
     * The enum value.
     */
    private final int enumValue;

    private ServiceType(int enumValue) {
        this.enumValue = enumValue;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Get the enum value.
     */
    public final int getEnumValue() {
        return enumValue;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
