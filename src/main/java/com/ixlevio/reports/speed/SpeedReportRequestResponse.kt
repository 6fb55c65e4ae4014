/*
 * Holds a response parsed by Gson. It has five ranked ranges, from low to highest, each a
 * UnitModel, plus a speed unit string. Any JSON key that is absent stays null.
 */
package com.ixlevio.reports.speed

import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson matches
 * JSON keys through the SerializedName annotations rather than the property names.
 */
data class SpeedReportRequestResponse(

    @SerializedName("low_with_unit")
    var lowRangeDistance: UnitModel? = null,


    @SerializedName("mid_with_unit")
    var midRangeDistance: UnitModel? = null,


    @SerializedName("high_with_unit")
    var highRangeDistance: UnitModel? = null,


    @SerializedName("higher_with_unit")
    var higherRangeDistance: UnitModel? = null,


    @SerializedName("highest_with_unit")
    var highestRangeDistance: UnitModel? = null,

    @SerializedName("speed_unit")
    var speedUnit : String? = null
)
