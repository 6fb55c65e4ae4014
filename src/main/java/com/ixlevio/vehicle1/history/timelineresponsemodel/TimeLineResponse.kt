package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

/** A vehicle's stretches of movement in a time range, with the totals over the range. */
data class TimeLineResponse(
    @SerializedName("timeline") var timeline: List<Timeline>? = null,
    @SerializedName("motion") var motion: Motion? = null
) {
    data class Motion(
        @SerializedName("total_distance") var totalDistance: UnitModel? = null,
        @SerializedName("total_running_time") var totalRunningTime: ValueUnitDataClass? = null,
        @SerializedName("total_stoppage_time") var totalStoppageTime: ValueUnitDataClass? = null,
        @SerializedName("idling_time") var idlingTime: ValueUnitDataClass? = null
    )
}
