package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * commentsList has no default, so it must be passed, even as null.
 */
@Keep
data class CommentList(
    @c_2("comments")
    val commentsList: ArrayList<AlertDetailCommentsModel>?
)
