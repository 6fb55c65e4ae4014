/*
 * Request body that Gson writes with snake_case keys: a report id, a report_data flag that
 * defaults to true, and two optional maps, with timeFilter sent under the filters key.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
@Keep
data class GenerateReportRequestModel(
    @SerializedName("report_id")
    val reportId: Int? = null,

    @SerializedName("report_data")
    val reportData: Boolean = true,

    @SerializedName("filters")
    val timeFilter: HashMap<String, Any>? = null,

    @SerializedName("report_run_params")
    val reportParams: HashMap<String, Any>? = null
)
