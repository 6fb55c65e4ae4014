/*
 * Lists the stages a notification passes through, each mapped to an int code; the codes run three
 * apart from 0 for INITIATED to 12 for FAILED. getStatus returns the code, and getEntries returns
 * the constants in order.
 */
package com.ixlevio.notification.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationStatusEnum{
    INITIATED(0),
    DELIVERED(3),
    RECIEVED(6),
    OPENED(9),
    FAILED(12);
    private static final EnumEntries<NotificationStatusEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int status;
    private NotificationStatusEnum(int stat){
        this.status=stat;
    }

    public static EnumEntries<NotificationStatusEnum> getEntries() {
        return $ENTRIES;
    }

    public final int getStatus() {
        return status;
    }
}
