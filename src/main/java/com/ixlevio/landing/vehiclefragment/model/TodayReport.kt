/*
 * Holds the day's running, stoppage and idling times plus distance (read from distance_with_unit)
 * from JSON; any missing field stays null.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName
data class TodayReport(

    @SerializedName("running_time")
    val runningTime: Long? = null,

    @SerializedName("stoppage_time")
    val stoppageTime: Long? = null,

    @SerializedName("idling_time")
    val idlingTime: Long? = null,

    @SerializedName("distance_with_unit")
    val distance: UnitModel? = null
)
