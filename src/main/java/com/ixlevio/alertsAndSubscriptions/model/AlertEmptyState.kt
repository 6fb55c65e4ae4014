package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * All three texts default to null, so an empty constructor call sets nothing.
 */
data class AlertEmptyState(
    @c_2("primary")
    val primary: String? = null,

    @c_2("secondary")
    val secondary: String? = null,

    @c_2("cta")
    val cta: String? = null
)
