package com.ixlevio.userRestriction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * lastDataReceivedTs has no c_2 key and is a var, so it can be set after construction.
 */
@Keep
data class UserRestrictionResponseModel(
    @c_2("access_schedule") val accessSchedule: AccessSchedule? = null,
    var lastDataReceivedTs: Long? = null
)
