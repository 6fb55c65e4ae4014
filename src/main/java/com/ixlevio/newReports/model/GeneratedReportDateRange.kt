package com.ixlevio.newReports.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Keep retains this class; either bound is null when the response omits it.
 */
@Keep
data class GeneratedReportDateRange(
    @JsonField("from")
    val startDate: Long? = null,

    @JsonField("to")
    val endDate: Long? = null
)
