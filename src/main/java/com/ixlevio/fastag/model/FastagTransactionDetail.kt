package com.ixlevio.fastag.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * Both fields default to null; lastTransactionInfo may be absent entirely.
 */
data class FastagTransactionDetail(
    @c_2("id") val fastagId: Int? = null,
    @c_2("last_txn") val lastTransactionInfo: FastagTransaction? = null
)
