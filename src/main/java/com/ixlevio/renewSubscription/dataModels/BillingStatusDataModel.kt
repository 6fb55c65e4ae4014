package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
@Keep
data class BillingStatusDataModel(
    @c_2("entity_type")
    val entityType: String? = null,
    @c_2("entity_id")
    val entityId: Int? = null,
    @c_2("billing_enabled")
    val billingEnabled: Boolean? = null,
    @c_2("message")
    val message: String? = null
)
