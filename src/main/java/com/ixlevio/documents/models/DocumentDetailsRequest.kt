/*
 * Request body that carries a document type id, the field values with their definitions,
 * attachments under "attachments" and integer ids under "drop_attachments".
 */
package com.ixlevio.documents.models

import app.attachments.Attachment2
import com.google.gson.annotations.SerializedName

data class DocumentDetailsRequest(
    @field:SerializedName("document_type_id") val documentTypeId: Int? = null,
    @field:SerializedName("document_field_values") val documentFieldsList: List<DocumentDetailsFieldsWithValues>? = null,
    @field:SerializedName("attachments") val attachmentList: List<Attachment2>? = null,
    @field:SerializedName("drop_attachments") val droppedIdList: List<Int>? = null
)
