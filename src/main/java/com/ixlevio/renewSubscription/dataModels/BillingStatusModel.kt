package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * status and data are independent nullables, so null-check data even when status is true.
 */
@Keep
data class BillingStatusModel(
    @c_2("status")
    val status: Boolean? = null,
    @c_2("data")
    val data: BillingStatusDataModel? = null
)
