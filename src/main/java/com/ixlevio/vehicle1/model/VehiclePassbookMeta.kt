package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Built with no arguments, amount and transactionType start at zero while the other fields start
 * null.
 */
data class VehiclePassbookMeta(
    @field:c_2("duration") var duration: Long? = null,
    @field:c_2("polygon_name") var polygonName: String? = null,
    @field:c_2("speed") var speed: Long? = null,
    @field:c_2("transaction_amount") var amount: Double? = 0.0,
    @field:c_2("transaction_type") var transactionType: Int? = 0
)
