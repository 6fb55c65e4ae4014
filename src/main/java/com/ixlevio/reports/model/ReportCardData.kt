/*
 * Gson model for one report card: card_type picks which report the card shows, using the companion
 * codes, and data holds that card's values.
 */
package com.ixlevio.reports.model

import com.google.gson.annotations.SerializedName

data class ReportCardData(@SerializedName("card_type")var cardType: Int? = null,
                          @SerializedName("data") var reportCardInnerData: ReportCardInnerData? = null,
                          @Transient var vehicleId: Long? = null) {

    /**
     * Codes that cardType is compared against, one per report kind, from 0 to 11.
     */
    companion object {
        const val SPEED_DISTANCE_REPORT = 0
        const val HOURLY_REPORT = 1
        const val STOPPAGE_REPORT = 2
        const val TRIP_REPORT = 3
        const val FUEL_REPORT = 4
        const val IGNITION_REPORT = 5
        const val TEMPERATURE_REPORT = 6
        const val COMPRESSOR_REPORT = 7
        const val AC_REPORT = 8
        const val DOOR_REPORT = 9
        const val DRUM_REPORT = 10
        const val OBD_FUEL_REPORT = 11
    }
}
