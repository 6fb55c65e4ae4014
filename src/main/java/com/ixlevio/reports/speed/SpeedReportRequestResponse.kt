package com.ixlevio.reports.speed

import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields default to null, so any distance band or the speed unit may be absent.
 */
data class SpeedReportRequestResponse(

    @c_2("low_with_unit")
    var lowRangeDistance: UnitModel? = null,


    @c_2("mid_with_unit")
    var midRangeDistance: UnitModel? = null,


    @c_2("high_with_unit")
    var highRangeDistance: UnitModel? = null,


    @c_2("higher_with_unit")
    var higherRangeDistance: UnitModel? = null,


    @c_2("highest_with_unit")
    var highestRangeDistance: UnitModel? = null,

    @c_2("speed_unit")
    var speedUnit : String? = null
)
