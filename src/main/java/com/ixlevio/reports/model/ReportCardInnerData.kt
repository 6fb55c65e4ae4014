package com.ixlevio.reports.model

import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName as c_2
data class ReportCardInnerData(
        @c_2("average_speed_with_unit") var avgSpeedWithUnit: UnitModel? = null,
        @c_2("distance_with_unit") val distanceWithUnit: UnitModel? = null,
        @c_2("max_speed_with_unit") val maxSpeedWithUnit: UnitModel? = null,
        @c_2("stoppage_hours") val stoppages: Double? = null,
        @c_2("trips") val trips: Int? = null,
        @c_2("fuel") val fuel: Double? = null,
        @c_2("ignition") val ignition: Double? = null,
        @c_2("temperature") val temperature: Double? = null,
        @c_2("compressor") val compressor: Double? = null,
        @c_2("ac") val ac: Double? = null,
        @c_2("door") val door: Double? = null,
        @c_2("drum") val drum: Double? = null,
        @c_2("obd_fuel_percentage") var obdFuelPercentage: String? = null,
        var obdFuelValueWithUnit: String? = null
)
