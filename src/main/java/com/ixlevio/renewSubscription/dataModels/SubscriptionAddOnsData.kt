/*
 * Gson-mapped add-on details for one subscription item; every field is nullable and stays null
 * when its JSON key is missing.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class SubscriptionAddOnsData(@SerializedName("subscription_id") val subscriptionId: Int? = null,
                              @SerializedName("item_id") val itemId: Int? = null,
                              @SerializedName("addon_details") val addOnDataList: List<AddOnData>? = null)
