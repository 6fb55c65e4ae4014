/*
 * Holds the text of a comment to post; unlike most models here, body cannot be null.
 */
package com.ixlevio.helpdesk.models

data class SupportCommentPostRequestModel(
    val body: String
)
