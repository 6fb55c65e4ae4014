/*
 * Response wrapper holding a success flag and a list of log entries.
 */
package com.ixlevio.vehicle1.obbetix.data

import androidx.annotation.Keep

@Keep
data class ObbetixLogsResponse(
    val success: Boolean? = null,
    val data: List<ObbetixLogsModel>? = null,
)
