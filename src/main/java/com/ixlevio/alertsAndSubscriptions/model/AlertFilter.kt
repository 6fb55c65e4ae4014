/*
 * Describes one filter field from JSON, with each property bound through Gson's SerializedName to
 * a snake_case key whose name differs from the Kotlin name.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName
/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that value
 * null.
 */
data class AlertFilter(
    @SerializedName("display_name")
    val filterName: String? = null,

    @SerializedName("hint")
    val hintText: String? = null,

    @SerializedName("placeholder")
    val placeholderText: String? = null,

    @SerializedName("autocomplete_id")
    val autoCompleteId: String? = null,

    @SerializedName("is_multiple")
    val isMultiSelect: Boolean? = null,

    @SerializedName("error")
    val errorText: String? = null,

    @SerializedName("filtering_id")
    val filteringId: String? = null
)
