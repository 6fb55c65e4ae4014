package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each filter key maps to a single Long, never a list.
 */
data class BatchAlertCountDataRequestModel(
    @c_2("report_ids")
    val reportIds: List<Long?>?=null,
    @c_2("filters")
    val appliedFilter: HashMap<String,Long?>?=null
)
