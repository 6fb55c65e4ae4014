/*
 * Gson payload holding a report card's values, keyed by server field names. A field stays null
 * when its key is absent from the JSON. Speed and distance values arrive as UnitModel objects that
 * carry units. The per-report totals are plain numbers, and OBD fuel percentage comes as a string.
 */
package com.ixlevio.reports.model

import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName
data class ReportCardInnerData(
        @SerializedName("average_speed_with_unit") var avgSpeedWithUnit: UnitModel? = null,
        @SerializedName("distance_with_unit") val distanceWithUnit: UnitModel? = null,
        @SerializedName("max_speed_with_unit") val maxSpeedWithUnit: UnitModel? = null,
        @SerializedName("stoppage_hours") val stoppages: Double? = null,
        @SerializedName("trips") val trips: Int? = null,
        @SerializedName("fuel") val fuel: Double? = null,
        @SerializedName("ignition") val ignition: Double? = null,
        @SerializedName("temperature") val temperature: Double? = null,
        @SerializedName("compressor") val compressor: Double? = null,
        @SerializedName("ac") val ac: Double? = null,
        @SerializedName("door") val door: Double? = null,
        @SerializedName("drum") val drum: Double? = null,
        @SerializedName("obd_fuel_percentage") var obdFuelPercentage: String? = null,
        var obdFuelValueWithUnit: String? = null
)
