/*
 * Defines the message keys for driver and vehicle data events and wraps one key, with an optional
 * payload, as a BaseEvent. Listeners match on the exact string, so a key's value, not its constant
 * name, is what must agree between sender and receiver.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.common.eventbus.BaseEvent;

public final class DataManagerEvent extends BaseEvent {
    public static final String DRIVER_MANAGER_REFRESHED_SUCCESS =
            "data_driver_manager_refreshed_success";
    public static final String DRIVER_MANAGER_REFRESHED_FAILURE =
            "data_driver_manager_refreshed_failure";
    public static final String SINGLE_DRIVER_UPDATED_SUCCESS =
            "data_single_driver_updated_success";
    public static final String SINGLE_DRIVER_UPDATED_FAILURE =
            "data_single_driver_updated_failure";
    public static final String DRIVER_BATCH_UPDATED_SUCCESS =
            "data_driver_batch_updated_success";
    public static final String DRIVER_BATCH_UPDATED_FAILURE =
            "data_driver_batch_updated_failure";
    public static final String SINGLE_VEHICLE_SENSOR_UPDATE =
            "single_vehicle_sensor_update";
    public static final String SINGLE_VEHICLE_UPDATED_FAILURE =
            "data_single_vehicle_updated_failure";
    /**
     * Unlike most keys here, this value is upper case with no data_ prefix; string matching is
     * case-sensitive, so it must be used exactly as written.
     */
    public static final String VEHICLE_LIST_UPDATED =
            "VEHICLE_LIST_UPDATED";
    public static final String VEHICLE_WITH_UPDATED_LOCATION =
            "VEHICLE_WITH_UPDATED_LOCATION";
    public static final String VEHICLE_BATCH_UPDATED_SUCCESS =
            "data_vehicle_batch_updated_success";
    public static final String VEHICLE_BATCH_UPDATED_FAILURE =
            "data_vehicle_batch_updated_failure";

    /**
     * Passes null as the payload, for events where the key alone is enough.
     */
    public DataManagerEvent(String message) {
        super(message, null);
    }

    public DataManagerEvent(String message, Object data) {
        super(message, data);
    }
}
