/*
 * Gson wrapper for a comments array; commentsList has no default value.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class CommentList(
    @SerializedName("comments")
    val commentsList: ArrayList<AlertDetailCommentsModel>?
)
