package com.ixlevio.vehicle1.deviceHealth.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * possibleIssues defaults to null rather than an empty list, so check before iterating.
 */
@Keep
data class TroubleShootData(
    @c_2("message") var message: String? = null,
    @c_2("possible_issues") var possibleIssues: List<PossibleDeviceIssuesModel>? = null
)
