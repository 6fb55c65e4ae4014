package com.ixlevio.documents.models

import app.attachments.Attachment2
import com.google.gson.annotations.SerializedName as c_2

/**
 * All lists default to null rather than empty; droppedIdList holds Int ids apart from the
 * attachments being added.
 */
data class DocumentDetailsRequest(
    @field:c_2("document_type_id") val documentTypeId: Int? = null,
    @field:c_2("document_field_values") val documentFieldsList: List<DocumentDetailsFieldsWithValues>? = null,
    @field:c_2("attachments") val attachmentList: List<Attachment2>? = null,
    @field:c_2("drop_attachments") val droppedIdList: List<Int>? = null
)
