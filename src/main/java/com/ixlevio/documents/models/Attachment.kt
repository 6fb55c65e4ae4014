/*
 * Attachment read from JSON: a nullable id and three URLs keyed thumb, large and original.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName
data class Attachment(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("thumb_url") val thumbUrl: String? = null,
    @SerializedName("large_url") val largeUrl: String? = null,
    @SerializedName("original_url") val originalUrl: String? = null
)
