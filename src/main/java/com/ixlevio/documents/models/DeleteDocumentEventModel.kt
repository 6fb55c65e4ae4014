/*
 * Delete event payload: an attachment and its position, both nullable.
 */
package com.ixlevio.documents.models

import app.attachments.Attachment2 as AttachmentItem

data class DeleteDocumentEventModel(
    val attachment: AttachmentItem? = null,
    val position: Int? = null
)
