package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * Each filter group may be null, and otherFilters is a mutable list.
 */
data class AlertFilters(
    @c_2("vehicle_filters")
    val vehicleFilters: VehicleFilters? = null,
    @c_2("date_time_range")
    val dateTimeRange: DateRangeFilter? = null,
    @c_2("other_filters")
    val otherFilters: MutableList<AlertFilter>? = null
)
