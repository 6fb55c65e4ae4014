/*
 * Request body for emailing a report; all three fields are non-null, two renamed to snake_case
 * keys.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReportEmailRequestModel(
    val token: String,
    @SerializedName("email_addresses")
    val emailAddresses: String,
    @SerializedName("file_type")
    val fileType: String
)
