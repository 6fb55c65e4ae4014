package com.ixlevio.vehicle1.model

data class ExpiredExpiringVehicleListModel(
    val expired_vehicles_ids: List<Long>? = null,
    val expiring_next_week_ids: List<Long>? = null
)
