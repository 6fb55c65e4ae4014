package com.ixlevio.landing.vehiclefragment.model

import json.JsonField

/**
 * Holds only the last-hour report from last_1h_stats; null when the key is absent.
 */
data class VehicleStats(
    @JsonField("last_1h_stats")
    var lastOneHourReport: TodayReport? = null
)
