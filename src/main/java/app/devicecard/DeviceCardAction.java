/*
 * Lists the three actions a device card offers; getEntries returns one list of all constants,
 * built once from values().
 */
package app.devicecard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceCardAction {
    ADD_DEVICE_CARD,
    BUY_DEVICE_CARD,
    HOW_TO_INSTALL_DEVICE_CARD;

    private static final EnumEntries<DeviceCardAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DeviceCardAction> getEntries() {
        return $ENTRIES;
    }
}
