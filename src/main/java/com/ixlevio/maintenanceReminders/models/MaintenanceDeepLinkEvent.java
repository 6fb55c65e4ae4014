/*
 * Event bus message for maintenance deep links, whose message names the action, such as
 * OPEN_REMINDER_LIST_SCREEN; the two-argument constructor also hands a payload to BaseEvent as
 * data.
 */
package com.ixlevio.maintenanceReminders.models;

import com.ixlevio.common.eventbus.BaseEvent;

public final class MaintenanceDeepLinkEvent extends BaseEvent {
    public static final Companion Companion = new Companion();
    public static final String OPEN_REMINDER_LIST_SCREEN = "OPEN_REMINDER_LIST_SCREEN";
    public static final int $stable = 8;

    public static final class Companion {

        private Companion() {
        }
    }

    public MaintenanceDeepLinkEvent(String message) {
        super(message, null, 2, null);
    }

    public MaintenanceDeepLinkEvent(String message, Object data) {
        super(message, data);
    }
}
