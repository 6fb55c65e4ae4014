/*
 * Gson model describing the billing state of one entity: its type, its numeric id, whether billing
 * is enabled, and a server message.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class BillingStatusDataModel(
    @SerializedName("entity_type")
    val entityType: String? = null,
    @SerializedName("entity_id")
    val entityId: Int? = null,
    @SerializedName("billing_enabled")
    val billingEnabled: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
