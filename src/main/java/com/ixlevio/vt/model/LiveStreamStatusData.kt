/*
 * Groups string lists as initiated, active and stopped; each may be null.
 */
package com.ixlevio.vt.model

import androidx.annotation.Keep

@Keep
data class LiveStreamStatusData(
    val initiated: List<String>? = null, val active: List<String>? = null, val stopped: List<String>? = null
)
