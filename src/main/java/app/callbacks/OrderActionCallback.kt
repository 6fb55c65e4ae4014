package app.callbacks

import com.ixlevio.renewSubscription.dataModels.AssetResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsResponseModel

/** What an order's line items ask the order screen for: the assets and renewed subscriptions they name, and the sheets listing all of them. */
interface OrderActionCallback {
    fun loadAssetDetails(assetIds: List<String>, subscriptionStartDate: String?, dataListResponseCall: (AssetResponseModel) -> Unit)

    fun loadRenewalSubscriptions(renewalIds: String, dataListResponseCall: (OrderSubscriptionsResponseModel) -> Unit)

    fun loadSubscriptionsForRenewal(subStartDate: Int?, renewalIds: String, title: String)

    fun loadAssetsForTitle(assetIds: List<String>, title: String, subscriptionStartDate: String?)
}
