/*
 * Gson maps title, text and icon_url keys to three nullable strings per component.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName
data class Components(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("icon_url") val iconUrl: String?
)
