package com.ixlevio.userRestriction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * lastDataReceivedTs has no SerializedName key and is a var, so it can be set after construction.
 */
@Keep
data class UserRestrictionResponseModel(
    @SerializedName("access_schedule") val accessSchedule: AccessSchedule? = null,
    var lastDataReceivedTs: Long? = null
)
