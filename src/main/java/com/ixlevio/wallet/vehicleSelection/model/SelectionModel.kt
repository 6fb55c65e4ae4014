/*
 * Result posted by the picker: the chosen numbers and the all-selected flag.
 */
package com.ixlevio.wallet.vehicleSelection.model

data class SelectionModel(
    var selectedVehicleList: ArrayList<String>? = null,
    var isAllSelected: Boolean? = false
)
