/*
 * Holds a list of feedback tags and a header string, read by Gson from the keys feedback_tags and
 * header; both default to null.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class SupportFeedbackStaticData(
    @SerializedName("feedback_tags")
    var feedbackTagsList: List<FeedbackTags>? = null,
    @SerializedName("header")
    var feedbackHeader: String? = null
)
