/*
 * One icon string per movement state plus a default, matched by JSON key; Serializable lets
 * Parcel.writeValue store it.
 */
package com.ixlevio.vehicle1.icon.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName
data class MovementStatusIcon(
    @SerializedName("running") var running: String? = null,
    @SerializedName("stopped") var stopped: String? = null,
    @SerializedName("device_offline") var deviceOffline: String? = null,
    @SerializedName("idling") var idle: String? = null,
    @SerializedName("low_gps_connectivity") var lowGps: String? = null,
    @SerializedName("default") var default: String? = null
) : Serializable
