package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName as c_2
/**
 * Three URL variants per attachment; any of them, and id, may be null.
 */
data class Attachment(
    @c_2("id") val id: Int? = null,
    @c_2("thumb_url") val thumbUrl: String? = null,
    @c_2("large_url") val largeUrl: String? = null,
    @c_2("original_url") val originalUrl: String? = null
)
