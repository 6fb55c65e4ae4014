package com.ixlevio.vehicle1.model

/** The reply of updateVehicleIcon; only its arrival is used. */
class VehicleIconResponseModel
