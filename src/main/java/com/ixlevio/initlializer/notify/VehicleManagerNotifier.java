/*
 * Holds the notify-level vehicle keys and builds BaseEvent instances from one of them, with an
 * optional payload; VehicleListSearchController uses it to produce its UPDATE_VEHICLE_UI event.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.common.eventbus.BaseEvent;

public final class VehicleManagerNotifier extends BaseEvent {
    public static final String NOTIFY_SINGLE_VEHICLE_UPDATED_SUCCESS =
            "notify_single_vehicle_updated_success";
    public static final String UPDATE_VEHICLE_UI =
            "update_vehicle_ui";
    public static final String NOTIFY_ALL_VEHICLE_STATUS_UPDATED =
            "notify_all_vehicle_status_updated";
    public static final String DASHBOARD_NOTIFY_ALL_VEHICLE_STATUS_UPDATED_STICKY =
            "dashboard_notify_all_vehicle_status_updated_sticky";
    public static final String NOTIFY_VEHICLE_BATCH_UPDATED_FAILURE =
            "notify_vehicle_batch_updated_failure";
    public static final String NOTIFY_VEHICLE_MANAGER_INITIALISED =
            "notify_vehicle_manager_initialised";

    /**
     * Leaves the payload null, as in VehicleListSearchController.getLatestEvent, where only the
     * key matters.
     */
    public VehicleManagerNotifier(String message) {
        super(message, null);
    }

    public VehicleManagerNotifier(String message, Object data) {
        super(message, data);
    }
}
