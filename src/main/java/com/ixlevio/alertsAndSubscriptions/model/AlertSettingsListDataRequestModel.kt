/*
 * Gson request body asking for alert settings from a start index to an end index, optionally
 * filtered by type strings.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class AlertSettingsListDataRequestModel(
    @SerializedName("start_index")
    val startIndex: Int? = null,
    @SerializedName("end_index")
    val endIndex: Int? = null,
    @SerializedName("type")
    val appliedAlertTypeFilterList: ArrayList<String>? = null
)
