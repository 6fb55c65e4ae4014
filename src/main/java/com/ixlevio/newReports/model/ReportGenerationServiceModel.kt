/*
 * Pairs a report generation coroutine Job with its report name, plus an optional notification id,
 * file type and storage flag.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import kotlinx.coroutines.Job

@Keep
data class ReportGenerationServiceModel(
    val job: Job,
    val reportName: String,
    val notificationId: Int? = null,
    val fileType: String? = null,
    val isDownloadedToInternalStorage: Boolean? = null
)
