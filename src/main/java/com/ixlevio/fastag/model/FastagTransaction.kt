package com.ixlevio.fastag.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * All fields are nullable and default to null, so any may be absent.
 */
data class FastagTransaction(
    @c_2("toll_name") val tollName: String? = null,
    @c_2("toll_reader_time") val tollReaderTime: Long? = null,
    @c_2("amount") val amount: Double? = null
)
