/*
 * Gson-mapped template record; JSON "name" fills documentName and "documents_count" fills
 * documentCount.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class Template(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val documentName: String? = null,
    @SerializedName("documents_count")
    val documentCount: Int? = null
)
