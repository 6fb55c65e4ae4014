package com.ixlevio.vehicle1.model

/** A row of the renewal list: the vehicle's id and number, and whether it has already expired. */
data class RenewalDataModel(val id: Long, val name: String?, val isExpired: Boolean)
