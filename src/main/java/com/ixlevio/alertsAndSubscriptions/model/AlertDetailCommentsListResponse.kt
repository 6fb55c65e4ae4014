package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Neither field has a default; success and data may each arrive null independently.
 */
@Keep
data class AlertDetailCommentsListResponse(
    @c_2("success")
    val success: Boolean?,

    @c_2("data")
    val data: CommentList?
)
