package com.ixlevio.newReports.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonField
/**
 * reportData is non-null and defaults to true; timeFilter is serialized under the "filters" key.
 */
@Keep
data class GenerateReportRequestModel(
    @JsonField("report_id")
    val reportId: Int? = null,

    @JsonField("report_data")
    val reportData: Boolean = true,

    @JsonField("filters")
    val timeFilter: HashMap<String, Any>? = null,

    @JsonField("report_run_params")
    val reportParams: HashMap<String, Any>? = null
)
