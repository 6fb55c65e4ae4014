/*
 * Mutable feedback body whose rating, description and tag list map to JSON keys rating,
 * description and tags.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class FeedbackParams(
    @SerializedName("rating")
    var rating: Int? = null,
    @SerializedName("description")
    var feedbackDescription: String? = null,
    @SerializedName("tags")
    var feedBackTags: List<String>? = null,
)
