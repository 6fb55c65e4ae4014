/*
 * request body for posting a rating: device identifier, star count and an optional comment.
 */
package com.ixlevio.common.model

data class RatingPostReqModel(
    var device_identifier: String,
    var comment: String? = null,
    var stars: Int,
)
