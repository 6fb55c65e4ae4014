/*
 * Event bus message telling listeners to refresh the schedule list through UPDATE_SCHEDULE_LIST;
 * the two-argument constructor also carries a payload as the event's data.
 */
package com.ixlevio.maintenanceReminders.models;

import com.ixlevio.common.eventbus.BaseEvent;

public final class ScheduleDetailEvent extends BaseEvent {
    public static final Companion Companion = new Companion();
    public static final String UPDATE_SCHEDULE_LIST = "update_schedule_list";
    public static final int $stable = 8;

    public static final class Companion {

        private Companion() {
        }
    }

    public ScheduleDetailEvent(String message) {
        super(message, null, 2, null);
    }

    public ScheduleDetailEvent(String message, Object data) {
        super(message, data);
    }
}
