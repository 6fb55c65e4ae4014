/*
 * Holds a rating post response: an optional message and success flag defaulting to false.
 */
package com.ixlevio.common.model

data class RatingPostResModel(
    var message: String?,
    var success: Boolean? = false
)
