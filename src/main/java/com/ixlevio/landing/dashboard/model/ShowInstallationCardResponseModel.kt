package com.ixlevio.landing.dashboard.model

import com.google.gson.annotations.SerializedName

/** Whether the dashboard shows the device installation card. */
data class ShowInstallationCardResponseModel(
    @SerializedName("data") val showInstallationCardData: ShowInstallationCardData? = null
) {
    data class ShowInstallationCardData(
        @SerializedName("show_card") val shouldShowInstallationCard: Boolean? = null
    )
}
