/*
 * Numeric value paired with its unit, either of which may be absent.
 */
package com.ixlevio.sensor.model

import androidx.annotation.Keep

@Keep
data class CurrentValue (
    val value: Double? = null,
    val unit: String? = null
)
