/*
 * Gson-mapped list of AlertFilter options plus a message string, read from snake_case JSON keys.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName
data class VehicleFilters(
    @SerializedName("data_options")val dataOptions: List<AlertFilter>? = null,
    @SerializedName("vehicle_filter_box_message")val vehicleFilterBoxMessage: String? = null
)
