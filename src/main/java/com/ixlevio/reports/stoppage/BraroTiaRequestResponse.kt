/*
 * Holds one record parsed by Gson, with coordinates, duration, start and end times, and an
 * address.
 */
package com.ixlevio.reports.stoppage

import com.google.gson.annotations.SerializedName

/**
 * Coordinates and duration stay as strings, and the times are Long values. Unlike the other
 * fields, address is read-only after construction.
 */
data class BraroTiaRequestResponse(
    @SerializedName("lat")
    var latitude: String? = null,

    @SerializedName("long")
    var longitude: String? = null,

    @SerializedName("duration")
    var duration: String? = null,

    @SerializedName("start_time")
    var startTs: Long? = null,

    @SerializedName("end_time")
    var endTs: Long? = null,

    @SerializedName("address")
    val address: String? = null
)
