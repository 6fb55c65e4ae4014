/*
 * Pairs an optional entity string with an optional list of autocomplete values of one
 * BaseAutoCompleteValuesModel subtype.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep

import com.ixlevio.vehicleFilter.model.BaseAutoCompleteValuesModel

@Keep
data class FilterAutoCompleteWithEntityModel<T : BaseAutoCompleteValuesModel>(
    val entity: String?,
    val list: List<T>?
)
