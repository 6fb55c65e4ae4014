/*
 * Lists ten vehicle permission kinds. Each carries a long code that is a distinct power of two,
 * from 512 down to 1, so every code has its own bit.
 */
package accesscontrol;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VehiclePermission {
    READ_PERMISSION(512),
    SHARE_PERMISSION(256),
    DETAILS_PERMISSION(128),
    VEHICLE_STATE_PERMISSION(64),
    VEHICLE_GROUP_PERMISSION(32),
    IMMOBILIZE_PERMISSION(16),
    TRACKING_PERMISSION(8),
    EVVELIN_PERMISSION(4),
    DOOR_PERMISSION(2),
    UPDATE_PERMISSION(1);

    /**
     * Built once from values(), so every getEntries call returns this same list.
     */
    private static final EnumEntries<VehiclePermission> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final long code;
    public long getCode() { return this.code; }
    VehiclePermission(long code) { this.code = code; }

    public static EnumEntries<VehiclePermission> getEntries() {
        return $ENTRIES;
    }
}
