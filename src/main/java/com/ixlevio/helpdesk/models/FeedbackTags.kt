/*
 * Pairs a feedback tag's label with its value, both mutable and mapped from same-named keys.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class FeedbackTags(
    @SerializedName("label")
    var feedbackTagLabel: String? = null,
    @SerializedName("value")
    var feedbackTagValue: String? = null,
)
