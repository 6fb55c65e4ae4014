/*
 * Holds a vehicle's id, number, motion status and expiry, subscription and GPS flags, all null
 * until set.
 */
package com.ixlevio.landing.vehiclefragment.model

data class InitVehicleDataModel(
    var vehicleId : Long?= null,
    var vehicleNumber : String?= null,
    var motionsStatus : Int?= null,
    var isExpired : Boolean?= null,
    var isExpiring : Boolean?= null,
    var hasSubscription : Boolean?= null,
    var hasGps : Boolean?= null,
)
