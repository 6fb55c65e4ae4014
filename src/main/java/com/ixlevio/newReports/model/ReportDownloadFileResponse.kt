/*
 * Result of a report file request: whether it rendered, its download URL, or an error message, all
 * nullable.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReportDownloadFileResponse(
    @SerializedName("rendered")
    val fileRendered: Boolean? = null,
    @SerializedName("url")
    val downloadUrl: String? = null,
    @SerializedName("error")
    val errorMessage: String? = null
)
