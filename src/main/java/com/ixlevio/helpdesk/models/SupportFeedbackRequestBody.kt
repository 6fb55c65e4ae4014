package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are mutable and null by default; unlike the reopen request, action has no preset
 * value.
 */
data class SupportFeedbackRequestBody(
    @c_2("action")
    var action: String? = null,
    @c_2("feedback_params")
    var feedBackParams: FeedbackParams? = null
)
