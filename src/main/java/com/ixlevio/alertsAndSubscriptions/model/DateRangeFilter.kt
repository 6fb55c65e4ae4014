package com.ixlevio.alertsAndSubscriptions.model

import app.callback.AlertSourceFilter
import com.google.gson.annotations.SerializedName
/**
 * Only the last two fields lack a SerializedName key, and both are var so they can be set after
 * parsing.
 */
data class DateRangeFilter(
    @SerializedName("data_options")
    val dataOptions: List<FilterDataOption>? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("hint")
    var hintText: String? = null,
    @SerializedName("placeholder")
    var placeholderText: String? = null,
    @SerializedName("max_interval")
    var maxInterval: Int? = null,
    @SerializedName("required")
    val isRequired: Boolean? = null,
    var selectedItemTitle: String? = null,
    var selectedDateRange: AlertSourceFilter? = null
)
