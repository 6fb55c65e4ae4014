/*
 * Gson model of one document-type field: title, help text, mandatory flag, input type code,
 * options and key. Each property defaults to null, so JSON keys that are absent stay null.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class DocumentDetailsField(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("help_text") val helpText: String? = null,
    @field:SerializedName("mandatory") val mandatory: Boolean? = null,
    @field:SerializedName("input_type") val inputType: Int? = null,
    @field:SerializedName("options") val options: List<String>? = null,
    @field:SerializedName("key") val key: String? = null
)
