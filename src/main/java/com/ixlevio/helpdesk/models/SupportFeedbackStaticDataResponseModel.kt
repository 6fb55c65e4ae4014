/*
 * Pairs a success flag with the feedback static data payload; each stays null when its JSON key is
 * absent.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class SupportFeedbackStaticDataResponseModel(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: SupportFeedbackStaticData? = null
)
