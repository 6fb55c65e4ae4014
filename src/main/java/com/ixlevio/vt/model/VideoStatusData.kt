/*
 * Groups string lists as pending, uploaded and failed; each may be null.
 */
package com.ixlevio.vt.model

import androidx.annotation.Keep

@Keep
data class VideoStatusData(
    val pending: List<String>? = null, val uploaded: List<String>? = null, val failed: List<String>? = null
)
