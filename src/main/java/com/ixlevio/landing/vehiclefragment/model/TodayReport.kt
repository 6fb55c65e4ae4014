package com.ixlevio.landing.vehiclefragment.model

import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName as JsonField
/**
 * Each field defaults to null and any may be absent, so null-check each.
 */
data class TodayReport(

    @JsonField("running_time")
    val runningTime: Long? = null,

    @JsonField("stoppage_time")
    val stoppageTime: Long? = null,

    @JsonField("idling_time")
    val idlingTime: Long? = null,

    @JsonField("distance_with_unit")
    val distance: UnitModel? = null
)
