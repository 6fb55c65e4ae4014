package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both lists default to null rather than empty, so an absent list and an empty one stay
 * distinguishable.
 */
data class DocumentDetail(
    @c_2("id")
    val id: Int? = null,
    @c_2("document_type_id")
    val documentTypeId: Int? = null,
    @c_2("document_field_values")
    val documentFields: List<DocumentDetailsFieldValues>? = null,
    @c_2("attachments")
    val attachments: List<Attachment>? = null,
) {
    companion object {
        const val CREATE_DOCUMENT = "create_document"
        const val SHOW_DOCUMENT = "show_document"
        const val OPEN_DETAILS_TYPE = "open_details_type"
    }
}
