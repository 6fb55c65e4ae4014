/*
 * One possible device issue inside the troubleshooting payload, mapped by Gson from JSON keys onto
 * differently named properties, such as icon_url onto iconUrl.
 */
package com.ixlevio.vehicle1.deviceHealth.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class PossibleDeviceIssuesModel(
    @SerializedName("title") var issueTitle: String? = null,
    @SerializedName("description") var issueDescription: String? = null,
    @SerializedName("solution") var possibleSolution: String? = null,
    @SerializedName("issue") var isIssue: Boolean? = null,
    @SerializedName("category") var category: String? = null,
    @SerializedName("icon_url") var iconUrl: String? = null
)
