package com.ixlevio.landing.dashboard.model

import com.google.gson.annotations.SerializedName

/** One row of the benefits card. */
data class IxlevioBenefitsItem(
    @SerializedName("icon_url") val benefitsItemIcon: String? = null,
    @SerializedName("title") val benefitsItemTitle: String? = null,
    @SerializedName("text") val benefitsItemSubTitle: String? = null
)
