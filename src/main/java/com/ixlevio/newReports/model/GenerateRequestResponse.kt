/*
 * Gson-mapped reply to a report request, holding a nullable scheduled flag and a nullable token.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
@Keep
data class GenerateRequestResponse(
    @SerializedName("scheduled")
    val isScheduled: Boolean? = null,

    @SerializedName("token")
    val token: String ? = null
)
