package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * isSuccess and settingsList are separate nullables; neither implies the other.
 */
data class AlertSettingsListResponseModel(
    @c_2("success")
    val isSuccess: Boolean? = null,
    @c_2("data")
    val settingsList: List<AlertSetting>? = null
)
