/*
 * Email response holding only a nullable scheduled flag.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep

@Keep
data class ReportEmailResponseModel(
    val scheduled: Boolean? = null
)
