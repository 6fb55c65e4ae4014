package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so a request can set any subset; filter values accept any type.
 */
data class AlertDataRequestModel(
    @c_2("report_id")
    val reportId: Long? = null,

    @c_2("start_index")
    val startIndex: Int? = null,

    @c_2("end_index")
    val endIndex: Int? = null,

    @c_2("filters")
    val appliedFilter: HashMap<String, Any?>? = null

)
