/*
 * Gson model for one hourly report entry: a location, start and end timestamps, a duration, and
 * speed and distance values that each carry a unit.
 */
package com.ixlevio.reports.hourly

import com.ixlevio.reports.model.ReportLocation
import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName
/**
 * Only the SerializedName values have to match the JSON keys; any absent key leaves its default.
 */
data class WelvoTixRequestResponse(
    @SerializedName("location") var location: ReportLocation? = null,
    @SerializedName("start_time") var startTs: Long? = null,
    @SerializedName("end_time") var endTs: Long? = null,
    @SerializedName("duration") var duration: Double = 0.0,

    @SerializedName("max_speed_with_unit") var maxSpeed: UnitModel? = null,
    @SerializedName("avg_speed_with_unit") var avgSpeed: UnitModel? = null,
    @SerializedName("distance_travelled_with_unit") var distanceTravelled: UnitModel? = null,
)
