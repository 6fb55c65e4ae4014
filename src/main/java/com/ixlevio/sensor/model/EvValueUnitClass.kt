/*
 * Pair of an optional float value and its unit, without Parcelable support.
 */
package com.ixlevio.sensor.model

import androidx.annotation.Keep

@Keep
data class EvValueUnitClass(
    val value: Float? = null,
    val unit: String? = null
)
