/*
 * Wraps a fuel level reading as an optional string value.
 */
package com.ixlevio.reports.obd_fuel.model

data class FuelLevel(
    var value: String? = null
)
