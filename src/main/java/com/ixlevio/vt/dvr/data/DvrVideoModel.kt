/*
 * Holds a DVR video's format, resolution and URL; with no @SerializedName, Gson matches JSON keys
 * to the property names.
 */
package com.ixlevio.vt.dvr.data

import androidx.annotation.Keep

@Keep
data class DvrVideoModel(
    val format: String? = null,
    val resolution: String? = null,
    val url: String? = null
)
