/*
 * Defines six device assignment states, each carrying a fixed integer code from 1 to 6 through
 * getEnumValue; getEntries returns $ENTRIES, built once from values() when the enum loads.
 */
package device.status;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AssignmentStatus {
    ASSIGNED(1),
    UNASSIGNED(2),
    ASSIGNMENT_IN_PROGRESS(3),
    UNASSIGNMENT_IN_PROGRESS(4),
    ASSIGNMENT_FAILED(5),
    UNASSIGNMENT_FAILED(6);
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int enumValue;

    private AssignmentStatus(int enumValue) {
        this.enumValue = enumValue;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getEnumValue() {
        return this.enumValue;
    }
}
