package com.ixlevio.newReports.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Keep retains this class; isScheduled and token are null when the response omits them.
 */
@Keep
data class GenerateRequestResponse(
    @JsonField("scheduled")
    val isScheduled: Boolean? = null,

    @JsonField("token")
    val token: String ? = null
)
