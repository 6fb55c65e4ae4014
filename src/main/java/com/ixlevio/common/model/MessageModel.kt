/*
 * pairs a list of long success values with an error model; either may be null.
 */
package com.ixlevio.common.model

data class MessageModel(
    val success: List<Long>?,
    val error: ErrorModel?
)
