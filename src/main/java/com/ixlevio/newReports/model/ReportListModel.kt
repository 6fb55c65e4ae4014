/*
 * Response wrapper for a report list: success flag plus report entries.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep

@Keep
data class ReportListModel(
    val success: Boolean? = null,
    val data: ArrayList<ReportData>? = null,
)
