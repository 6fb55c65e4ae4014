/*
 * Pairs a vehicle status label with its count, an Int color and a Byte type.
 */
package com.ixlevio.landing.dashboard.model

data class VehicleStatsModel(
    val status: String,
    val count: Int,
    val color: Int,
    val type: Byte
)
