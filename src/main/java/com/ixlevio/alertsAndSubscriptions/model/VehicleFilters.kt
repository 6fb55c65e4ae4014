package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * Both fields are nullable, so an absent option list stays null, not empty.
 */
data class VehicleFilters(
    @c_2("data_options")val dataOptions: List<AlertFilter>? = null,
    @c_2("vehicle_filter_box_message")val vehicleFilterBoxMessage: String? = null
)
