/*
 * Holds the autocomplete key, the filtering key and a multi-select flag.
 */
package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep

/**
 * Multi-select defaults to true when it is not given.
 */
@Keep
data class AutoCompleteEntityDataModel(
    val autoCompleteKey: String? = null,
    val filteringKey: String? = null,
    val isMultiSelect: Boolean? = true
)
