package com.ixlevio.reports.obd_fuel.model

/**
 * One report entry with optional time, location and nested fuel level.
 */
data class OBDReportResponse(
    var time: String? = null,
    var fuel_level: FuelLevel? = null,
    var location: String? = null
)
