/*
 * Gson maps a response into a nullable success flag and an untyped address list.
 */
package com.ixlevio.vehicle1.history

import com.google.gson.annotations.SerializedName

data class GetCoordinateAddress(
    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("addresses")
    var addresses: ArrayList<Any>? = null

)
