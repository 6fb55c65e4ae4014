/*
 * Gson response pairing a success flag with the alert settings list read from data.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class AlertSettingsListResponseModel(
    @SerializedName("success")
    val isSuccess: Boolean? = null,
    @SerializedName("data")
    val settingsList: List<AlertSetting>? = null
)
