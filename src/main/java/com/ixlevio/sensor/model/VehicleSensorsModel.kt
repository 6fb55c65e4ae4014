/*
 * Cache entry holding one vehicle's sensor data, keyed by the vehicle id as a string.
 */
package com.ixlevio.sensor.model

import app.cache.CacheEntry

data class VehicleSensorsModel(
    val vehicleId: Int,
    var data: List<SensorData>? = null
) : CacheEntry() {

    override fun getUniqueId(): String {
        return vehicleId.toString()
    }
}
