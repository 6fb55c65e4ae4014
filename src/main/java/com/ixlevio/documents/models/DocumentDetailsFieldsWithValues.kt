/*
 * Merges a field definition with its value into one object; only value is mutable, and with no
 * SerializedName Gson uses the property names as keys by default.
 */
package com.ixlevio.documents.models

data class DocumentDetailsFieldsWithValues(
    val valueId: Int? = null,
    val title: String? = null,
    val helpText: String? = null,
    val mandatory: Boolean? = null,
    val inputType: Int? = null,
    val options: List<String>? = null,
    var value: String? = null,
    val documentFieldTypeId: Int? = null,
    val key: String? = null
)
