package com.ixlevio.alertsAndSubscriptions.model

import app.callback.AlertSourceFilter
import com.google.gson.annotations.SerializedName as JsonField
/**
 * Only the last two fields lack a JsonField key, and both are var so they can be set after
 * parsing.
 */
data class DateRangeFilter(
    @JsonField("data_options")
    val dataOptions: List<FilterDataOption>? = null,
    @JsonField("display_name")
    val displayName: String? = null,
    @JsonField("hint")
    var hintText: String? = null,
    @JsonField("placeholder")
    var placeholderText: String? = null,
    @JsonField("max_interval")
    var maxInterval: Int? = null,
    @JsonField("required")
    val isRequired: Boolean? = null,
    var selectedItemTitle: String? = null,
    var selectedDateRange: AlertSourceFilter? = null
)
