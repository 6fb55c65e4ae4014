package app.tabs3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * View types for vehicle rows. getItemViewType returns each int, and createViewHolder and
 * getLayoutResId compare against it: 1 active, 2 expired, 3 no device.
 */
public enum VehicleStatus {
    VEHICLE_ACTIVE(1),
    VEHICLE_EXPIRED(2),
    VEHICLE_NO_DEVICE(3);

    private final int value;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    VehicleStatus(int i) { this.value = i; }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getValue() {
        return this.value;
    }
}
