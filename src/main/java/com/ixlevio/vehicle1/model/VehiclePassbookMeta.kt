/*
 * Holds the extra details of one passbook entry, read by Gson from snake_case JSON keys such as
 * polygon_name and transaction_amount.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

data class VehiclePassbookMeta(
    @field:SerializedName("duration") var duration: Long? = null,
    @field:SerializedName("polygon_name") var polygonName: String? = null,
    @field:SerializedName("speed") var speed: Long? = null,
    @field:SerializedName("transaction_amount") var amount: Double? = 0.0,
    @field:SerializedName("transaction_type") var transactionType: Int? = 0
)
