/*
 * Holds an optional value together with its unit, color and flow text.
 */
package com.ixlevio.sensor.model

import androidx.annotation.Keep

@Keep
data class PreviousValue(

    val value: Double? = null,


    val unit: String? = null,


    val color: String? = null,


    val flow: String? = null
)
