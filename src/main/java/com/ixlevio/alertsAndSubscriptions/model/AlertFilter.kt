package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * All fields are nullable and default to null. A null isMultiSelect is distinct from false, so
 * each caller picks its own fallback.
 */
data class AlertFilter(
    @c_2("display_name")
    val filterName: String? = null,

    @c_2("hint")
    val hintText: String? = null,

    @c_2("placeholder")
    val placeholderText: String? = null,

    @c_2("autocomplete_id")
    val autoCompleteId: String? = null,

    @c_2("is_multiple")
    val isMultiSelect: Boolean? = null,

    @c_2("error")
    val errorText: String? = null,

    @c_2("filtering_id")
    val filteringId: String? = null
)
