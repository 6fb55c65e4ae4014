package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Kept from shrinking; addon_details arrives as addOnDataList, which may be null.
 */
@Keep
data class SubscriptionAddOnsData(@c_2("subscription_id") val subscriptionId: Int? = null,
                              @c_2("item_id") val itemId: Int? = null,
                              @c_2("addon_details") val addOnDataList: List<AddOnData>? = null)
