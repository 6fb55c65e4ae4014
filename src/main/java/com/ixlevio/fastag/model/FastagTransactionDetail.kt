/*
 * Pairs a Gson-parsed tag id with its latest toll transaction, and both may be null.
 */
package com.ixlevio.fastag.model

import com.google.gson.annotations.SerializedName
data class FastagTransactionDetail(
    @SerializedName("id") val fastagId: Int? = null,
    @SerializedName("last_txn") val lastTransactionInfo: FastagTransaction? = null
)
