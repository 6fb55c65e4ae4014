package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Parameters come data first, then status, the reverse of BillingStatusModel; positional calls
 * must follow this order.
 */
@Keep
data class FilterResponseModel(
    @c_2("data")
    val filterDataModel: FilterDataModel? = null,
    @c_2("status")
    val status: Boolean? = null
)
