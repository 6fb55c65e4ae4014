/*
 * Gson request body for alert counts over a batch of report ids, with filters mapping keys to Long
 * values.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class BatchAlertCountDataRequestModel(
    @SerializedName("report_ids")
    val reportIds: List<Long?>?=null,
    @SerializedName("filters")
    val appliedFilter: HashMap<String,Long?>?=null
)
