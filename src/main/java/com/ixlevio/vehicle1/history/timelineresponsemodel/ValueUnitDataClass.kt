/*
 * Nullable value and unit pair that defaults to null when the JSON omits a key.
 */
package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValueUnitDataClass(
    @Expose @SerializedName("value") var value: Int? = null,
    @Expose @SerializedName("unit") var unit: String? = null
)
