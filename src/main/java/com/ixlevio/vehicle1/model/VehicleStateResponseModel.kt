/*
 * Wraps a response made of a nullable success flag and a nullable list of vehicle states.
 */
package com.ixlevio.vehicle1.model

data class VehicleStateResponseModel(val success: Boolean?, val data: List<VehicleState>?)
