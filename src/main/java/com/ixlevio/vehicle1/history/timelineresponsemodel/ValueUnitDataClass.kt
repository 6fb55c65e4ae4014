package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so a missing value or unit stays null.
 */
data class ValueUnitDataClass(
    @a_2 @SerializedName("value") var value: Int? = null,
    @a_2 @SerializedName("unit") var unit: String? = null
)
