package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * No defaults, so callers must pass all three fields, even when null.
 */
data class Components(
    @c_2("title") val title: String?,
    @c_2("text") val text: String?,
    @c_2("icon_url") val iconUrl: String?
)
