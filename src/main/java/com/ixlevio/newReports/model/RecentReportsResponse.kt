/*
 * Wraps the recent-reports reply as a nullable success flag and a nullable list of report entries.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep

@Keep
data class RecentReportsResponse(
    val success: Boolean? = null,
    val data: List<RecentGeneratedReportModel>? = null
)
