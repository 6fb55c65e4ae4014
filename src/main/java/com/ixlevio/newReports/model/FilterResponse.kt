/*
 * Wraps a filter reply as a nullable success flag and an untyped Gson JsonObject payload.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep

import com.google.gson.JsonObject
@Keep
data class FilterResponse(
    val success: Boolean? = null,
    val data: JsonObject? = null
)
