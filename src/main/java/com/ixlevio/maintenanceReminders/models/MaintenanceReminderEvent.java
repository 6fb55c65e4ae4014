/*
 * Event bus message for the reminder and schedule screens. The string constants name the message,
 * an optional payload travels as data, and a mutable ReminderSource tags which screen the event
 * concerns. The two shorter constructors always set the source to MAINTENANCE_FRAGMENT; only the
 * three-argument form, or a later setSource call, changes it.
 */
package com.ixlevio.maintenanceReminders.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.ixlevio.common.eventbus.BaseEvent;

public final class MaintenanceReminderEvent extends BaseEvent {
    public static final Companion Companion = new Companion();
    public static final String REMINDER_LIST_RECEIVED = "reminder_list_received";
    public static final String SCHEDULE_LIST_RECEIVED = "schedule_list_received";
    public static final String SELECTED_VEHICLE_RECEIVED = "SELECTED_VEHICLE_RECEIVED";
    public static final String SELECTED_VENDOR_RECEIVED = "SELECTED_VENDOR_RECEIVED";
    public static final String SERVICE_TASK_SELECTED_LIST_RECEIVED = "SERVICE_TASK_SELECTED_LIST_RECEIVED";
    public static final String UPDATE_REMINDER_LIST = "update_reminder_list";
    public static final int $stable = 8;
    /**
     * Starts as MAINTENANCE_FRAGMENT in every constructor, so receivers can tell an event raised
     * for the schedule details screen only when a sender set it explicitly.
     */
    private ReminderSource source;

    public static final class Companion {

        private Companion() {
        }
    }

    public enum ReminderSource {
        MAINTENANCE_FRAGMENT,
        SCHEDULE_DETAILS;

        private static final EnumEntries<ReminderSource> $ENTRIES;

        public static EnumEntries<ReminderSource> getEntries() {
            return $ENTRIES;
        }

        static {
            $ENTRIES = EnumEntriesKt.enumEntries(values());
        }
    }

    public final ReminderSource getSource() {
        return this.source;
    }

    public final void setSource(ReminderSource source) {
        this.source = source;
    }

    public MaintenanceReminderEvent(String message) {
        super(message, null, 2, null);
        this.source = ReminderSource.MAINTENANCE_FRAGMENT;
    }

    public MaintenanceReminderEvent(String message, Object data) {
        super(message, data);
        this.source = ReminderSource.MAINTENANCE_FRAGMENT;
    }

    public MaintenanceReminderEvent(String message, Object data, ReminderSource source) {
        super(message, data);
        this.source = ReminderSource.MAINTENANCE_FRAGMENT;
        // Replaces the default with the caller's value exactly as given, so passing null leaves
        // the source null rather than MAINTENANCE_FRAGMENT.
        this.source = source;
    }
}
