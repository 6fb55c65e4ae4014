/*
 * Response wrapper pairing a success flag with report detail data, both nullable.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep

@Keep
data class ReportDetailModel(
    val success: Boolean? = null,
    val data: ReportDetailData? = null
)
