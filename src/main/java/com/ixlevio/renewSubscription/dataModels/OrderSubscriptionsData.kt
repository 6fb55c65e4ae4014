/*
 * Models one subscription entry that the app can cache and filter by search text. Search and
 * identity both depend only on code.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import app.base.SearchStateProvider
import app.cache.CacheEntry
import app.ui.extensions.toLowerCaseLocalized
import com.google.gson.annotations.SerializedName

@Keep
data class OrderSubscriptionsData(
    @SerializedName("code") val code: String? = null,
    @SerializedName("remaining_days") val daysRemaining: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("order_subscription_details") val orderSubscriptionDetail: OrderSubscriptionDetail? = null,
    @SerializedName("subscription_type") val subscriptionType: String? = null,
) : CacheEntry(), SearchStateProvider {
    /**
     * False for a null query or a null code; both sides go through toLowerCaseLocalized, so code
     * "AB" matches query "b", and an empty query matches any non-null code.
     */
    override fun doesSearchPresent(searchText: String?) =
        searchText != null &&
            code?.toLowerCaseLocalized()?.contains(searchText.toLowerCaseLocalized()) == true

    /**
     * A null code becomes the text "null", so every entry without a code gets that same id.
     */
    override fun getUniqueId(): String = code.toString()
}
