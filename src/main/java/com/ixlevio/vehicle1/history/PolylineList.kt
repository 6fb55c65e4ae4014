/*
 * Gson-mapped response holding a success flag and a movement list, each left null when the JSON
 * omits it.
 */
package com.ixlevio.vehicle1.history

import com.google.gson.annotations.SerializedName
import app.history.PolyLineData

data class PolylineList(
    @SerializedName("success")
    var success: Boolean? =null,
    @SerializedName("movements")
    var movements: ArrayList<PolyLineData>? = null
)
