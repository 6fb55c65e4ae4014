/*
 * Wraps the last hour's report for a vehicle, as read from JSON by Gson.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName
data class VehicleStats(
    @SerializedName("last_1h_stats")
    var lastOneHourReport: TodayReport? = null
)
