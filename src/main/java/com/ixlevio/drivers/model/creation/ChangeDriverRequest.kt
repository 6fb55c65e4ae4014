/*
 * Carries one nullable driver ID, sent under the JSON key driver_id.
 */
package com.ixlevio.drivers.model.creation

import com.google.gson.annotations.SerializedName

data class ChangeDriverRequest(
    @SerializedName("driver_id")
    var driverId: Long?=null
)
