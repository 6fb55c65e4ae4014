/*
 * wraps a message model in an outer object; the message may be null.
 */
package com.ixlevio.common.model

data class MessageSuccessErrorModel(
    val message: MessageModel?
)
