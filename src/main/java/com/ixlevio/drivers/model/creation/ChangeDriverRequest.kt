package com.ixlevio.drivers.model.creation

import q6.c_2

/**
 * Every property defaults to null, so this can be built with no arguments and driverId set later.
 */
data class ChangeDriverRequest(
    @c_2("driver_id")
    var driverId: Long?=null
)
