/*
 * Gson-mapped report date range that reads the from and to keys into nullable Long startDate and
 * endDate values.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
@Keep
data class GeneratedReportDateRange(
    @SerializedName("from")
    val startDate: Long? = null,

    @SerializedName("to")
    val endDate: Long? = null
)
