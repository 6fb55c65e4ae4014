package com.ixlevio.vehicle1.icon.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2
/**
 * Serializable so VehicleIconDetail can pass it through Parcel.writeValue.
 */
data class MovementStatusIcon(
    @c_2("running") var running: String? = null,
    @c_2("stopped") var stopped: String? = null,
    @c_2("device_offline") var deviceOffline: String? = null,
    @c_2("idling") var idle: String? = null,
    @c_2("low_gps_connectivity") var lowGps: String? = null,
    @c_2("default") var default: String? = null
) : Serializable
