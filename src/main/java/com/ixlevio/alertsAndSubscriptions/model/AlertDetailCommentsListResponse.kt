/*
 * Gson-mapped reply to a comments fetch: a nullable success flag plus the CommentList payload read
 * from the data key.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertDetailCommentsListResponse(
    @SerializedName("success")
    val success: Boolean?,

    @SerializedName("data")
    val data: CommentList?
)
