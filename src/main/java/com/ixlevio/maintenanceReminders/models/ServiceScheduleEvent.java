/*
 * Event bus message announcing that a service schedule was created or updated successfully, named
 * by the two constants, with an optional payload passed to BaseEvent as data.
 */
package com.ixlevio.maintenanceReminders.models;

import com.ixlevio.common.eventbus.BaseEvent;

public final class ServiceScheduleEvent extends BaseEvent {
    public static final Companion Companion = new Companion();
    public static final String SCHEDULE_CREATED_SUCCESS = "SCHEDULE_CREATED_SUCCESS";
    public static final String SCHEDULE_UPDATED_SUCCESS = "SCHEDULE_UPDATED_SUCCESS";
    public static final int $stable = 8;

    public static final class Companion {

        private Companion() {
        }
    }

    public ServiceScheduleEvent(String message) {
        super(message, null, 2, null);
    }

    public ServiceScheduleEvent(String message, Object data) {
        super(message, data);
    }
}
