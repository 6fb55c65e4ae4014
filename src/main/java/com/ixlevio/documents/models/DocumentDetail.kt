/*
 * Models one document's detail payload, mapping its id, type, field values and attachments from
 * JSON keys through Gson's SerializedName annotations.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class DocumentDetail(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("document_type_id")
    val documentTypeId: Int? = null,
    @SerializedName("document_field_values")
    val documentFields: List<DocumentDetailsFieldValues>? = null,
    @SerializedName("attachments")
    val attachments: List<Attachment>? = null,
) {
    /**
     * Plain string constants; nothing in this class reads them itself.
     */
    companion object {
        const val CREATE_DOCUMENT = "create_document"
        const val SHOW_DOCUMENT = "show_document"
        const val OPEN_DETAILS_TYPE = "open_details_type"
    }
}
