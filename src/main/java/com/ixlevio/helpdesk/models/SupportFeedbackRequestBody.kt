/*
 * Request body pairing an action string with feedback parameters sent under feedback_params; both
 * default to null.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class SupportFeedbackRequestBody(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("feedback_params")
    var feedBackParams: FeedbackParams? = null
)
