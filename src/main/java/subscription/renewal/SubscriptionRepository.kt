/*
 * Wraps PartnerApi calls for subscription, billing-profile, order and add-on screens, most of them
 * run through ApiExecutor.execute so callers get an ApiResult. Two methods return a Flow that
 * emits one ResultHolder: observeBillingStatus for a single status request, and
 * fetchSubscriptionsFlow for a subscription list. fetchSubscriptionsFlow can call itself once per
 * page and gathers the non-null items of every page into one of two in-memory lists, chosen by
 * TabStatus. These lists outlive each call and are emptied only by clearCaches.
 */
package subscription.renewal

import app.api.PartnerApi
import app.config2.ResultHolder
import app.network.ApiExecutor
import app.network.ApiResult
import app.network.ErrorParser
import app.ui.extensions.getAppString
import app.util.LogoutManager
import com.ixlevio.renewSubscription.dataModels.AddOnRequestItem
import com.ixlevio.renewSubscription.dataModels.AddOnsRequestBodyModel
import com.ixlevio.renewSubscription.dataModels.BillingEmailSendOtpRequestModel
import com.ixlevio.renewSubscription.dataModels.BillingEmailVerifyOtpRequestModel
import com.ixlevio.renewSubscription.dataModels.CreateBillingRequestSuccessModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionData
import com.ixlevio.renewSubscription.dataModels.SubscriptionListDataModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionOrderSummaryDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import tabs.TabStatus

class SubscriptionRepository(
    private val defaultDispatcher: CoroutineDispatcher,
    val httpApiService: PartnerApi,
) {

    /**
     * Holds the items that fetchSubscriptionsFlow gathers for the EXPIRED tab across all pages;
     * activeList does the same for every other tab. Both grow with each successful page until
     * clearCaches runs, so fetching the same pages again without clearing appends those items a
     * second time.
     */
    private val expiredList = arrayListOf<SubscriptionData>()
    private val activeList = arrayListOf<SubscriptionData>()

    /**
     * Builds the model handed to callers: status and pagination come from the page received, while
     * the item list is the whole accumulated list for the tab, not just this page.
     */
    private fun SubscriptionListDataModel.copyUpdatedData(tabStatus: TabStatus) =
        SubscriptionListDataModel(status, if (tabStatus == TabStatus.EXPIRED) expiredList else activeList, pagination)

    suspend fun createBillingRequest(id: String?) =
        ApiExecutor.execute { httpApiService.updateBillingProfileMapping(CreateBillingRequestSuccessModel(id)) }

    suspend fun updateSubscriptionItems(id: String?, itemIds: Int?) =
        ApiExecutor.execute {
            // The single item id is wrapped in a one-element list, which holds null when itemIds
            // is null.
            httpApiService.mapBillingProfileAccounts(
                id,
                listOf(itemIds)
            )
        }

    suspend fun sendBillingEmailOtp(email: String?) =
        ApiExecutor.execute {
            httpApiService.sendBillingEmailOtp(
                BillingEmailSendOtpRequestModel(
                    email
                )
            )
        }

    suspend fun submitOrderSummary(payload: SubscriptionOrderSummaryDataModel) =
        ApiExecutor.execute {
            httpApiService.estimateOrder(payload)
        }

    suspend fun verifyBillingEmailOtp(email: String, otp: String) =
        ApiExecutor.execute {
            httpApiService.verifyBillingEmailOtp(
                BillingEmailVerifyOtpRequestModel(
                    email, otp
                )
            )
        }


    fun clearCaches() {
        // fetchSubscriptionsFlow appends to whatever these lists already hold, so a load starting
        // from the first page holds only its own items if this has run first.
        expiredList.clear()
        activeList.clear()
    }

    /**
     * Not suspend and not wrapped in ApiExecutor.execute, so it returns whatever
     * createBillingCrmAccount returns, and handling its errors is left to the caller.
     */
    fun sendEmail(
        dataMap: Map<String, @JvmSuppressWildcards RequestBody>?,
        attachments: List<MultipartBody.Part>
    ) = httpApiService.createBillingCrmAccount(
        dataMap,
        attachments
    )

    suspend fun fetchOrderSummary(payload: SubscriptionOrderSummaryDataModel) =
        ApiExecutor.execute {
            httpApiService.createOrder(payload)
        }

    /**
     * Emits exactly one value: null when the user is not logged in, in which case no request is
     * made, otherwise a ResultHolder filled from the getBillingStatus result.
     */
    suspend fun observeBillingStatus(resourceId: Int?) = flow {
        if (!LogoutManager.isLoggedIn()) {
            emit(null)
            return@flow
        }

        val holder = ResultHolder<Any>()
        val result = ApiExecutor.execute {
            httpApiService.getBillingStatus(resourceId, "ACCOUNT")
        }

        if (result is ApiResult.ResourceSuccess)
            holder.value = result.data

        if (result is ApiResult.ApiError) {
            // The API error code is converted to an Int and used as a string resource id; a null
            // code leaves the Throwable without a message.
            val message = result.code?.let { code ->
                getAppString(code.toInt())
            }
            holder.error = Throwable(message)
        }

        if (result is ApiResult.Failure) {
            // The message comes from the result itself, or from the parsed error body when the
            // result has none.
            val message = result.message
                ?: ErrorParser.extractErrorMessage(result.errorBody)
            holder.error = Throwable(message)
        }

        emit(holder)
    }

    suspend fun updateSubscriptionDetails(id: String, ids: String, offset: Int, device: Int) =
        ApiExecutor.execute { httpApiService.getAllOrders(id, ids, offset, device) }

    suspend fun getSubscriptionById(id: String) =
        ApiExecutor.execute { httpApiService.getBillingProfiles(id) }

    suspend fun getInvoice(id: String) = ApiExecutor.execute {
        httpApiService.getOrderDetail(id)
    }

    suspend fun fetchBillingInfo() = ApiExecutor.execute {
        httpApiService.getOrderStatuses()
    }

    suspend fun getSubscriptionsByPage(id: String, page: Int) =
        ApiExecutor.execute {
            httpApiService.getSubscriptionsByIds(
                id, page
            )
        }

    suspend fun fetchCurrentPlan() = ApiExecutor.execute {
        httpApiService.getStaticTranslations()
    }

    suspend fun previewOrderSummary(payload: SubscriptionOrderSummaryDataModel) =
        ApiExecutor.execute {
            httpApiService.getApplicableDiscounts(
                payload
            )
        }

    suspend fun getPlanPage(page: Int, device: Int) =
        ApiExecutor.execute {
            httpApiService.getSubscriptions(
                page,
                device
            )
        }


    suspend fun renewWithAddOns(itemIds: ArrayList<String>, id: String) = ApiExecutor.execute {
        // Each id string goes through toInt, so a non-numeric entry throws inside the block given
        // to ApiExecutor.execute; all ids go into a single AddOnRequestItem tied to id.
        val payload = AddOnsRequestBodyModel(
            arrayListOf(
                AddOnRequestItem(
                    id, subscriptionIds = itemIds.map(String::toInt)
                )
            )
        )
        httpApiService.estimateAddOns(payload)
    }

    suspend fun fetchAddOnCatalog() = ApiExecutor.execute { httpApiService.getAllBillingProfiles() }
    suspend fun updateAddOnItems(id: ArrayList<String>, webOrdersEntityId: String) =
        ApiExecutor.execute { httpApiService.getOmsAssets(id, webOrdersEntityId) }

    suspend fun renewSubscription(id: String?, ids: String?, offset: Int, device: Int) =
        ApiExecutor.execute { httpApiService.getCities(id, ids, offset, device) }

    suspend fun fetchSubscriptionList(status: String?, offset: Int, limit: Int) =
        ApiExecutor.execute { httpApiService.getCountries(status, offset, limit) }

    suspend fun fetchRenewalStatus() = ApiExecutor.execute { httpApiService.getKycDocumentTypes() }

    suspend fun renewAllSubscriptions() = ApiExecutor.execute {
        httpApiService.getRenewalItems(50, 0, "renew_subscription", "renew_subscriptions")
    }

    suspend fun updateSubscriptionOrder(id: String?, ids: String?, offset: Int, device: Int) =
        ApiExecutor.execute { httpApiService.getStates(id, ids, offset, device) }

    suspend fun triggerRenewalJob() = ApiExecutor.execute {
        httpApiService.getItemPricing("renew_subscriptions")
    }

    /**
     * Loads one page for the tab and, when fetchFullList is set and the page is full, collects a
     * nested call for the next page before emitting. The offset goes up by one per page, so it
     * acts as a page index. Example: limit 20, pages of 20, 20 and 7 items starting at offset 0
     * make requests at offsets 0, 1 and 2, leave 47 items in the tab's list, and the emitted
     * holder carries all 47.
     */
    suspend fun fetchSubscriptionsFlow(
        tabStatus: TabStatus, limit: Int, offset: Int, sortBy: String?,
        fetchFullList: Boolean, isPartnerApp: Int? = null,
    ): Flow<ResultHolder<Any>> = flow {
        // result stays null when the success body or its item list is null, and the holder then
        // carries a null value with no error.
        var result: SubscriptionListDataModel? = null
        var errorMessage: String? = null
        var hasError = false

        // This outer id holds the ApiResult; the id declared inside the block is the numeric sort
        // value and shadows it only there.
        val id = ApiExecutor.execute {
            // A null or non-numeric sortBy falls back to 0: "3" becomes 3, "name" becomes 0.
            val id = sortBy?.toIntOrNull() ?: 0

            // The EXPIRED tab calls getSubscriptionsFiltered with the tab value in upper case;
            // every other tab calls getExpiringSubscriptionList.
            if (tabStatus == TabStatus.EXPIRED) {

                httpApiService.getSubscriptionsFiltered(
                    limit,
                    offset,
                    id, tabStatus.value.uppercase(),
                    true,
                    isPartnerApp,
                    true
                )
            } else {
                httpApiService.getExpiringSubscriptionList(limit, offset, id, isPartnerApp, true)
            }
        }

        if (id is ApiResult.ResourceSuccess) {
            id.data?.let { data ->
                data.data?.let { mData ->

                    if (tabStatus == TabStatus.EXPIRED)
                        expiredList.addAll(mData.filterNotNull())
                    else
                        activeList.addAll(mData.filterNotNull())

                    // The size check counts null entries too, so a page of limit entries that
                    // contains nulls still counts as full and leads to the next request.
                    if (mData.size < limit || !fetchFullList) {
                        result =
                            data.copyUpdatedData(tabStatus)
                    } else {
                        // A full page came back: load the next one, items keep accumulating in the lists
                        fetchSubscriptionsFlow(
                            tabStatus,
                            limit,
                            offset + 1,
                            sortBy,
                            true,
                            isPartnerApp
                        ).collect {
                            // Every level rebuilds result from its own page data, so the outermost
                            // caller gets the first page's status and pagination with the list of
                            // all pages. An error in any deeper page is passed up through hasError
                            // and errorMessage.
                            result = data.copyUpdatedData(tabStatus)
                            if (it.error != null) {
                                hasError = true
                                errorMessage = it.error?.message
                            }
                        }
                    }
                }
            }
        }

        // A failure sets only errorMessage, taken from the result or, when that is null, from the
        // parsed error body.
        if (id is ApiResult.Failure)
            errorMessage =
                id.message ?: ErrorParser.extractErrorMessage(id.errorBody)


        if (id is ApiResult.ApiError) {
            // The code is used as a string resource id. A null code leaves errorMessage null, so
            // the holder carries an error without a message.
            hasError = true
            errorMessage = id.code?.let { code ->
                getAppString(code.toInt())
            }
        }

        val resultHolder = ResultHolder<Any>()
        // Only one of value and error is set. Any message, or the hasError flag, produces an error
        // holder that wraps the message in a Throwable.
        if (errorMessage == null && !hasError) {
            resultHolder.value = result
        } else {
            resultHolder.error = Throwable(errorMessage)
        }

        emit(resultHolder)
    }
}
