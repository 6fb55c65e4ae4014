package com.ixlevio.reports.stoppage

import com.google.gson.annotations.SerializedName as c_2

/**
 * Latitude and longitude are kept as strings, and every field may be null.
 */
data class BraroTiaRequestResponse(
    @c_2("lat")
    var latitude: String? = null,

    @c_2("long")
    var longitude: String? = null,

    @c_2("duration")
    var duration: String? = null,

    @c_2("start_time")
    var startTs: Long? = null,

    @c_2("end_time")
    var endTs: Long? = null,

    @c_2("address")
    val address: String? = null
)
