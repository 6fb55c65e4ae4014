package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Creation time is held twice, as text and as epoch; either may be null.
 */
@Keep
data class AlertDetailCommentsModel(
    @c_2("id")
    val commentId: Int?,

    @c_2("description")
    val commentDescription: String?,

    @c_2("created_at")
    val createdAt: String?,

    @c_2("created_by")
    val createdBy: String?,

    @c_2("created_at_epoch")
    val createdAtEpoch: Long?
)
