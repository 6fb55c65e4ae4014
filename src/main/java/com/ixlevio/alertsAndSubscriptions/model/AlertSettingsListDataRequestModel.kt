package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is optional; null indexes or a null filter mean unset.
 */
data class AlertSettingsListDataRequestModel(
    @c_2("start_index")
    val startIndex: Int? = null,
    @c_2("end_index")
    val endIndex: Int? = null,
    @c_2("type")
    val appliedAlertTypeFilterList: ArrayList<String>? = null
)
