/*
 * Gson-mapped empty-state texts: primary and secondary strings plus a cta value, each defaulting
 * to null.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName
data class AlertEmptyState(
    @SerializedName("primary")
    val primary: String? = null,

    @SerializedName("secondary")
    val secondary: String? = null,

    @SerializedName("cta")
    val cta: String? = null
)
