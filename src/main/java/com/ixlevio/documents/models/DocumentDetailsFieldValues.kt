package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName as c_2
/**
 * Pairs an entered value with its field definition, nested as documentType; the value may be null.
 */
data class DocumentDetailsFieldValues(
    @field:c_2("value") val value: String? = null,
    @field:c_2("document_field_type_id") val documentFieldTypeId: Int? = null,
    @field:c_2("id") val id: Int? = null,
    @field:c_2("document_type") val documentType: DocumentDetailsField? = null
)
