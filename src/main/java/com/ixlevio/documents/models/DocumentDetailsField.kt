package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable and defaults to null, so callers must handle missing mandatory,
 * inputType and options.
 */
data class DocumentDetailsField(
    @field:c_2("id") val id: Int? = null,
    @field:c_2("title") val title: String? = null,
    @field:c_2("help_text") val helpText: String? = null,
    @field:c_2("mandatory") val mandatory: Boolean? = null,
    @field:c_2("input_type") val inputType: Int? = null,
    @field:c_2("options") val options: List<String>? = null,
    @field:c_2("key") val key: String? = null
)
