/*
 * Gson model of one stored field value, holding the value string, its field type id and the field
 * definition nested under "document_type".
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName
data class DocumentDetailsFieldValues(
    @field:SerializedName("value") val value: String? = null,
    @field:SerializedName("document_field_type_id") val documentFieldTypeId: Int? = null,
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("document_type") val documentType: DocumentDetailsField? = null
)
