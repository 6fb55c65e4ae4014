/*
 * Groups the filters for an alert into vehicle filters, a date-time range and a list of further
 * AlertFilter entries, each under its own JSON key.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName
data class AlertFilters(
    @SerializedName("vehicle_filters")
    val vehicleFilters: VehicleFilters? = null,
    @SerializedName("date_time_range")
    val dateTimeRange: DateRangeFilter? = null,
    @SerializedName("other_filters")
    val otherFilters: MutableList<AlertFilter>? = null
)
