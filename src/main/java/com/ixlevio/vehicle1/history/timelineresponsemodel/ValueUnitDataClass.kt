package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so a missing value or unit stays null.
 */
data class ValueUnitDataClass(
    @a_2 @c_2("value") var value: Int? = null,
    @a_2 @c_2("unit") var unit: String? = null
)
