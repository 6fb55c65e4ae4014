package com.ixlevio.vehicle1.deviceHealth.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * isIssue is a nullable Boolean, so null is a third state alongside true and false.
 */
@Keep
data class PossibleDeviceIssuesModel(
    @c_2("title") var issueTitle: String? = null,
    @c_2("description") var issueDescription: String? = null,
    @c_2("solution") var possibleSolution: String? = null,
    @c_2("issue") var isIssue: Boolean? = null,
    @c_2("category") var category: String? = null,
    @c_2("icon_url") var iconUrl: String? = null
)
