/*
 * One report filter read from JSON: its input string, required flag, display name, selectable
 * options and a maximum time interval, built on BaseFilterModel; every field is nullable.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixlevio.vehicleFilter.model.BaseAutoCompleteValuesModel
import filters.BaseFilterModel

@Keep
data class ReportFiltersModel(
    val input: String? = null,
    val required: Boolean? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    val options: List<BaseAutoCompleteValuesModel>? = null,
    @SerializedName("max_time_interval")
    val maxTimeInterval: Long? = null
) : BaseFilterModel()
