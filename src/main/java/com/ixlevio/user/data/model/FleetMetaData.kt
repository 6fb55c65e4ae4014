/*
 * Holds fleet size and type as nullable integers, which Gson reads from snake_case JSON keys.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName
data class FleetMetaData(

    @field:SerializedName("fleet_size")
    var fleetSize: Int? = null,

    @field:SerializedName("fleet_type")
    var fleetType: Int? = null

)
