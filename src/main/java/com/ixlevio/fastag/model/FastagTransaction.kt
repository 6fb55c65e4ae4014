/*
 * Holds one toll transaction parsed by Gson, and each field stays null when the JSON omits it.
 */
package com.ixlevio.fastag.model

import com.google.gson.annotations.SerializedName
data class FastagTransaction(
    @SerializedName("toll_name") val tollName: String? = null,
    @SerializedName("toll_reader_time") val tollReaderTime: Long? = null,
    @SerializedName("amount") val amount: Double? = null
)
