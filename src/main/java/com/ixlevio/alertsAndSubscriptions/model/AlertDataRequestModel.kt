/*
 * Gson-mapped request body pairing a report id with a start and end index window and a map of
 * filters; every field defaults to null.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class AlertDataRequestModel(
    @SerializedName("report_id")
    val reportId: Long? = null,

    @SerializedName("start_index")
    val startIndex: Int? = null,

    @SerializedName("end_index")
    val endIndex: Int? = null,

    @SerializedName("filters")
    val appliedFilter: HashMap<String, Any?>? = null

)
