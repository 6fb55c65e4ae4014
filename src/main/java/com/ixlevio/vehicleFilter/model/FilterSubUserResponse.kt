/*
 * Wraps a success flag and a list of sub-user values.
 */
package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep

/**
 * Both fields are nullable and default to null.
 */
@Keep
data class FilterSubUserResponse(
    val success: Boolean? = null,
    val data: List<SubUserValuesModel>? = null
)
