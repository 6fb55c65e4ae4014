package com.ixlevio.drivers.model.creation

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property defaults to null, so this can be built with no arguments and driverId set later.
 */
data class ChangeDriverRequest(
    @c_2("driver_id")
    var driverId: Long?=null
)
