/*
 * Gson-mapped count for one alert, found by id and name; @Keep stops code shrinking from stripping
 * it.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class AlertCountDataModel(
    @field:SerializedName("id") val id: Long? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("count") val count: Long? = null
)
