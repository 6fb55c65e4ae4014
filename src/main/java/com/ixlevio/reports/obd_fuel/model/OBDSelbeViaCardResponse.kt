package com.ixlevio.reports.obd_fuel.model

import com.ixlevio.sensor.model.SensorData

/**
 * Response holding an optional success flag and optional sensor data.
 */
data class OBDSelbeViaCardResponse(
    var success: Boolean? = null,
    var data: SensorData? = null
)
