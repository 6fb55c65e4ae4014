/*
 * Troubleshooting payload: a message plus the list of possible issues, which stays null when
 * "possible_issues" is absent.
 */
package com.ixlevio.vehicle1.deviceHealth.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class TroubleShootData(
    @SerializedName("message") var message: String? = null,
    @SerializedName("possible_issues") var possibleIssues: List<PossibleDeviceIssuesModel>? = null
)
