package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Holds only the last-hour report from last_1h_stats; null when the key is absent.
 */
data class VehicleStats(
    @JsonField("last_1h_stats")
    var lastOneHourReport: TodayReport? = null
)
