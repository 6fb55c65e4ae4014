/*
 * Holds the notify-level driver keys and builds BaseEvent instances from one of them, with or
 * without an attached payload object.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.common.eventbus.BaseEvent;

public final class DriverManagerNotifier extends BaseEvent {
    public static final String NOTIFY_DRIVER_BATCH_UPDATED_SUCCESS =
            "notify_driver_batch_updated_success";
    public static final String NOTIFY_DRIVER_DATA_INITIALISED =
            "notify_driver_data_initialised";
    public static final String NOTIFY_DRIVER_MANAGER_REFRESHED_FAILURE =
            "notify_driver_manager_refreshed_failure";
    public static final String NOTIFY_SINGLE_DRIVER_UPDATED_SUCCESS =
            "notify_single_driver_updated_success";
    public static final String NOTIFY_SINGLE_DRIVER_UPDATED_FAILURE =
            "notify_single_driver_updated_failure";
    public static final String NOTIFY_DRIVER_MANAGER_REFRESHED_SUCCESS =
            "notify_driver_manager_refreshed_success";
    /**
     * The one key here without the notify_ prefix; senders and listeners must use this exact
     * value.
     */
    public static final String UPDATE_DRIVER_UI = "update_driver_ui";

    /**
     * Same as the two-argument form with a null payload.
     */
    public DriverManagerNotifier(String message) {
        super(message, null);
    }

    public DriverManagerNotifier(String message, Object data) {
        super(message, data);
    }
}
