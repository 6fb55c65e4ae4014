package com.ixlevio.reports.hourly

import com.ixlevio.reports.model.ReportLocation
import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName as JsonField
/**
 * Absent fields stay null, except duration, which defaults to 0.0.
 */
data class WelvoTixRequestResponse(
    @JsonField("location") var location: ReportLocation? = null,
    @JsonField("start_time") var startTs: Long? = null,
    @JsonField("end_time") var endTs: Long? = null,
    @JsonField("duration") var duration: Double = 0.0,

    @JsonField("max_speed_with_unit") var maxSpeed: UnitModel? = null,
    @JsonField("avg_speed_with_unit") var avgSpeed: UnitModel? = null,
    @JsonField("distance_travelled_with_unit") var distanceTravelled: UnitModel? = null,
)
