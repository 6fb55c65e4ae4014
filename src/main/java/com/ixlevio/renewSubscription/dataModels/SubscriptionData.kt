/*
 * Holds one subscription record parsed by Gson and makes it usable as a cache entry and as a
 * search result. It is keyed in the cache by the server's unique id. Search matches the text
 * against a vehicle name and the subscription code. The vehicle name is not stored: it is looked
 * up through VehicleManager, from the order details' asset id, each time assentName is read.
 * addOnDataList has no serialized name, so Gson fills it only from a JSON key with that exact
 * field name.
 */
package com.ixlevio.renewSubscription.dataModels

import app.base.SearchStateProvider
import app.cache.CacheEntry
import app.injection6.VehicleManager
import app.ui.extensions.toLowerCaseLocalized
import com.google.gson.annotations.SerializedName
data class SubscriptionData(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("unique_id") val uniqueSubId: String? = null,
    @SerializedName("franchise_partner_id") val franchisePartnerId: Int? = null,
    @SerializedName("account_id") val accountId: Int? = null,
    @SerializedName("code") val subscriptionCode: String? = null,
    @SerializedName("subscription_type") val subscriptionType: String? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("created_by") val createdBy: String? = null,
    @SerializedName("updated_by") val updatedBy: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("created_at") val createdAt: Long? = null,
    @SerializedName("updated_at") val updatedAt: Long? = null,
    @SerializedName("remaining_days") val remainingDays: Int? = null,
    @SerializedName("order_subscription_details") val orderSubscriptionDetails: OrderSubscriptionDetails? = null,
    var addOnDataList: List<AddOnData>? = null
) : CacheEntry(), SearchStateProvider {


    // Vehicle name of the subscribed asset; only resolved for vehicle assets
    val assentName: String? get() {
        // The type check is exact and case-sensitive, so an asset type of "Vehicle" yields a null
        // name.
        return if (orderSubscriptionDetails?.assetId != null &&
            orderSubscriptionDetails.assetType == "vehicle") {
            // assetId is a string here, and toLongOrNull passes null to the lookup when the id is
            // not numeric.
            VehicleManager.getInstance().getVehicleNumber2(orderSubscriptionDetails.assetId.toLongOrNull())
        } else null
    }

    /**
     * A null uniqueSubId becomes the text "null", because Kotlin's toString on a null reference
     * returns that.
     */
    override fun getUniqueId(): String = uniqueSubId.toString()

    /**
     * Case-insensitive substring match on the vehicle name first, then on the code. For example,
     * search "ab" matches code "XAB-12" once both are lowercased. A null search gives false, and
     * an empty search matches any non-null name or code.
     */
    override fun doesSearchPresent(search: String?): Boolean {
        if(search != null) {
            assentName?.toLowerCaseLocalized()?.let { assentName ->
                if(assentName.contains(search.toLowerCaseLocalized())) return true
            }
            subscriptionCode?.toLowerCaseLocalized()?.let { code ->
                if(code.contains(search.toLowerCaseLocalized())) return true
            }
        }
        return false
    }

}
