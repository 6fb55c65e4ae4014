package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * Null defaults keep a missing size or type apart from zero.
 */
data class FleetMetaData(

    @field:c_2("fleet_size")
    var fleetSize: Int? = null,

    @field:c_2("fleet_type")
    var fleetType: Int? = null

)
