/*
 * Drives a subscription-renewal screen: it loads the renewal item, its price, translations and the
 * expired and active subscription lists as combined flows, then merges add-on data into those
 * subscriptions. The subscriptions picked into the selection, together with the cached item,
 * price, duration, discount code and summary line items, feed one request builder. That builder
 * serves the order summary, the discount preview and the payment-link call. Those three calls
 * return without a request until loadSubscriptions has put at least one subscription into the
 * selection, and the billing renew-now path reuses line items stored by an earlier summary load.
 * Results reach the UI through LiveData, and failures are shown as toasts.
 */
package injection.dependency

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.config2.ResultHolder
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.network.ErrorParser
import app.storage.PrefsStore as SharedPrefs
import app.ui.extensions.getAppString
import app.util.LogoutManager
import app.util.ToastUtils

import com.ixlevio.renewSubscription.dataModels.AdditionalDetails
import com.ixlevio.renewSubscription.dataModels.BillingAddressModel
import com.ixlevio.renewSubscription.dataModels.ItemsPricingDataModel
import com.ixlevio.renewSubscription.dataModels.LineItem
import com.ixlevio.renewSubscription.dataModels.RenewalSubscriptionItemDataModel
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse
import com.ixlevio.renewSubscription.dataModels.SubscriptionAddOnsData
import com.ixlevio.renewSubscription.dataModels.SubscriptionData
import com.ixlevio.renewSubscription.dataModels.SubscriptionDiscountCode
import com.ixlevio.renewSubscription.dataModels.SubscriptionListDataModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionOrderSummaryDataModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionsDiscountResponseModel
import com.ixlevio.renewSubscription.dataModels.UnitDataModel

import renewal.DurationUnitFormatter

import dagger.Lazy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import subscription.renewal.SubscriptionRepository

import tabs.TabStatus

import java.text.DecimalFormat

/**
 * Holds cached renewal data across loads. reset clears the lists and selection, while the item id,
 * price and translations stay cached until clearSelection(true) or a fresh fetch replaces them.
 */
class RenewSubscriptionViewModel : ViewModel() {

    // -------------------------------------------------------
    // Init - DI Injection
    // -------------------------------------------------------
    lateinit var renewSubscriptionRepository: SubscriptionRepository
    /**
     * Resolved through get() on each read of the stored "partner_id" and "parentId" strings used
     * in requests.
     */
    lateinit var sharedPrefDeleting: Lazy<SharedPrefs>

    init {
        // Both lateinit fields must be assigned by this call before any fetch runs; reading one
        // unassigned throws UninitializedPropertyAccessException.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }
    /**
     * Cached translations. While non-null, loadAllData skips the translation request.
     * applyRenewalItem2 reads it to build the duration-unit text.
     */
    var translationResponse: StaticTranslationApiResponse? = null
    private val mutableTranslations = MutableLiveData<StaticTranslationApiResponse>()

    /**
     * Read-only view of the translations, posted only on a successful fetch.
     */
    val translations: LiveData<StaticTranslationApiResponse> = mutableTranslations

    // -------------------------------------------------------
    // Subscriptions State
    // -------------------------------------------------------
    var subscriptionList: List<com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData>? = null
    /**
     * Current selection. buildSummaryRequest takes its ids, and formatSubscriptionCount counts it.
     * sortSubscriptionPage adds to it, and reset and clearSelection(true) empty it.
     */
    val subscriptions: ArrayList<SubscriptionData> = arrayListOf()

    // -------------------------------------------------------
    // Individual Data State
    // -------------------------------------------------------
    private var renewalItemId: Int? = null
    /**
     * Set only from the "renew_subscriptions" price entry. Once non-null, loadAllData stops
     * refetching pricing until clearSelection(true) nulls it.
     */
    var renewalAmount: Float? = null
        private set
    /**
     * Taken from the payment link's expiringAt in requestPaymentLink.
     */
    var expiresAt: Long? = null

    /**
     * When set, its duration and unit take precedence in the request, and its code is sent.
     * clearSelection drops it.
     */
    var discountCode: SubscriptionDiscountCode? = null
    /**
     * Line items from the last summary response. The billing renew-now request reuses copies of
     * them.
     */
    var lineItems: List<LineItem>? = null
        private set
    /**
     * Built from the "duration_unit" product config. Its unitKey is the second fallback for the
     * request's duration unit.
     */
    var durationUnitData: UnitDataModel? = null
    private var pricingData: ItemsPricingDataModel? = null
    /**
     * Only its clientCode is read, and only when building the payment-link request.
     */
    var billingAddress: BillingAddressModel? = null
    var currency: String? = null
        private set

    /**
     * Posted from the summary response. Its current value becomes the line-item amount when
     * billing is enabled, and also the renew-now request total.
     */
    private val mutableTotalAmount = MutableLiveData<Float>()
    val totalAmount: LiveData<Float> = mutableTotalAmount

    /**
     * Carries the payment link (billing enabled) or the order id produced by requestPaymentLink.
     * clearErrorMessage posts an empty string here.
     */
    private val mutableErrorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = mutableErrorMessage


    // -------------------------------------------------------
    // Expired / Active Subscriptions State
    // -------------------------------------------------------
    var expiredSubscriptions: List<SubscriptionData> = ArrayList()
        private set
    var activeSubscriptions: List<SubscriptionData> = ArrayList()
        private set
    /**
     * Duration fallback when no discount code supplies one. It is overwritten only by a parsable
     * "duration" default value.
     */
    var minimumDuration: Int? = 12
    /**
     * Set false when loading starts. Set true for an empty list, when there are no ids or no
     * renewal item id, and after every add-on merge.
     */
    private val mutableEmptyState = MutableLiveData<Boolean>()
    val emptyState: LiveData<Boolean> = mutableEmptyState

    // -------------------------------------------------------
    // Source & Discount Response
    // -------------------------------------------------------
    private var sourceName: String? = "renew_subscription"

    /**
     * Posted from the discount preview and reset to null by clearSelection.
     */
    private val mutableDiscountResponse = MutableLiveData<SubscriptionsDiscountResponseModel?>()
    val discountResponse: LiveData<SubscriptionsDiscountResponseModel?> = mutableDiscountResponse



    /**
     * Posted from a successful summary load and reset to null by clearSelection.
     */
    private val mutableSummary = MutableLiveData<SubscriptionOrderSummaryDataModel?>()
    val summary: LiveData<SubscriptionOrderSummaryDataModel?> = mutableSummary

    // -------------------------------------------------------
// DATA FETCHING
// -------------------------------------------------------

    private fun loadSubscriptionDetails(data: List<SubscriptionData>?) {
        // Only a non-null empty list stops here. Null data passes on, yields no ids, and reaches
        // the empty-state post below.
        if (data?.isEmpty() == true) {
            mutableEmptyState.postValue(true)
            return
        }
        // Items with a null id are left out, so [4, null, 9] gives [4, 9].
        val subscriptionIds = collectSubscriptionIds(data)
        val partnerType = sourceName

        if (partnerType != null && subscriptionIds.isNotEmpty()) {
            viewModelScope.launch {
                // Ids are sent as strings, e.g. [4, 9] becomes ["4", "9"], together with the
                // source name as the partner type.
                when (val result = renewSubscriptionRepository.renewWithAddOns(ArrayList(subscriptionIds.map { it.toString() }), partnerType)) {
                    is ApiResult.ResourceSuccess -> {
                        // Mutates the same SubscriptionData objects held in the expired and active
                        // lists, because the combined list holds references to them.
                        mergeAddOnData(data, result.data?.addOnsData?.subscriptionDataList)
                    }
                    is ApiResult.Failure -> {
                        // Prefers the result's default message and otherwise parses one from the
                        // error body. No toast is shown if both are null.
                        val msg = result.defaultMessage
                            ?: ErrorParser.extractErrorMessage(result.errorBody)
                        msg?.let { ToastUtils.showShortToast(it) }
                    }
                    is ApiResult.ApiError -> {
                        // The error code is resolved to text through getAppString before showing
                        // it.
                        result.errorCode?.let {
                            val msg = getAppString(it)
                            ToastUtils.showShortToast(msg)
                        }
                    }
                }
            }
        }

        // Runs right after launching, without waiting for the add-on request: ids [4, 9] with a
        // null renewalItemId post true at once.
        if (subscriptionIds.isEmpty() || renewalItemId == null) {
            mutableEmptyState.postValue(true)
        }
    }


    /**
     * Cold flow, so the repository is called only when combine collects it. It emits exactly one
     * value, the data or null after a toast, so combine is never left waiting for it.
     */
    private suspend fun fetchRenewalItem(): Flow<RenewalSubscriptionItemDataModel?> = flow {
        val result = renewSubscriptionRepository.renewAllSubscriptions()
        // This function is Used to get renewal details like item id
        emit(
            when (result) {
                is ApiResult.ResourceSuccess -> result.data
                is ApiResult.ApiError -> {
                    // Here the error code goes to the resource-id toast variant instead of
                    // getAppString.
                    result.errorCode?.let { ToastUtils.showShortToastRes(it) }
                    null
                }
                is ApiResult.Failure -> {
                    // The message falls back to one parsed from the error body when no default
                    // message exists.
                    val msg = result.defaultMessage ?: ErrorParser.extractErrorMessage(result.errorBody)
                    ToastUtils.showShortToast(msg)
                    null
                }
            }
        )
    }

    // Individual Subscription to get expired and active subscriptions
    private suspend fun fetchExpiredSubscriptions(enabledIndex: Int?) =
        renewSubscriptionRepository.fetchSubscriptionsFlow(
            TabStatus.EXPIRED,
            50,
            0,
            sharedPrefDeleting.get().getString("partner_id", ""),
            true,
            enabledIndex
        )

    /**
     * Same request as the expired fetch with TabStatus.ACTIVE and the same arguments (50, 0,
     * stored partner_id, true, enabledIndex). Its emission is unpacked in loadSubscriptions'
     * ResultHolder branch.
     */
    private suspend fun fetchActiveSubscriptions(enabledIndex: Int?) =
        renewSubscriptionRepository.fetchSubscriptionsFlow(
            TabStatus.ACTIVE,
            50,
            0,
            sharedPrefDeleting.get().getString("partner_id", ""),
            true,
            enabledIndex
        )

    /**
     * One-shot cold flow for the renewal price. It emits the data, or null after a toast, so
     * combine still receives a value on failure.
     */
    private suspend fun fetchRenewalPricing(): Flow<ItemsPricingDataModel?> = flow {
        val result = renewSubscriptionRepository.triggerRenewalJob()

        emit(
            when (result) {
                is ApiResult.ResourceSuccess -> result.data
                is ApiResult.ApiError -> {
                    result.errorCode?.let { ToastUtils.showShortToastRes(it) }
                    null
                }
                is ApiResult.Failure -> {
                    val msg = result.defaultMessage ?: ErrorParser.extractErrorMessage(result.errorBody)
                    ToastUtils.showShortToast(msg)
                    null
                }
            }
        )
    }

    /**
     * Does nothing without a selection, because buildSummaryRequest then returns null.
     */
    private suspend fun loadSummary() {
        // A false isRenewNow always builds the single fallback line item rather than copying
        // stored line items.
        val summaryRequest = buildSummaryRequest(isRenewNow = false) ?: return
        when (val result = renewSubscriptionRepository.submitOrderSummary(summaryRequest)) {
            is ApiResult.ResourceSuccess -> result.data?.data?.let { data ->
                data.totalAmount?.let { mutableTotalAmount.postValue(it) }
                mutableSummary.postValue(data)
                // Stored directly, so a later renew-now request with billing enabled copies these
                // items.
                lineItems = data.lineItems
            }
            is ApiResult.ApiError -> result.errorCode?.let { ToastUtils.showShortToastRes(it) }
            is ApiResult.Failure -> {
                val msg = result.defaultMessage
                    ?: ErrorParser.extractErrorMessage(result.errorBody)
                ToastUtils.showShortToast(msg)
            }
        }
    }

    // -------------------------------------------------------
// SUBSCRIPTION LIST
// -------------------------------------------------------

    fun formatSubscriptionCount(tabIndex: Int? = null): String {
        // Tab 0 counts expired items, tab 1 counts every other status, and any other value,
        // including null, counts the whole selection.
        val count = when (tabIndex) {
            0 ->
                subscriptions.count { it.status == TabStatus.EXPIRED.value }

            1 ->
                subscriptions.count { it.status != TabStatus.EXPIRED.value }

            else ->
                subscriptions.size
        }
        // Pads to at least two digits: 3 becomes "03", 12 stays "12", and 105 stays "105".
        return DecimalFormat("00").format(count)
    }

    private fun collectSubscriptionIds(data: List<SubscriptionData>?): ArrayList<Int> {
        val ids = arrayListOf<Int>()
        data?.forEach { it.id?.let { id -> ids.add(id) } }
        return ids
    }

    /**
     * For each subscription, the first add-on entry whose subscriptionId equals its id replaces
     * its add-on list. Subscriptions without a match keep their existing list.
     */
    private fun mergeAddOnData(
        allSubscriptions: List<SubscriptionData>?,
        addonList: List<SubscriptionAddOnsData?>?
    ) {
        allSubscriptions?.forEach { sub ->
            val matchedAddon = addonList?.find { addon ->
                addon?.subscriptionId == sub.id
            }
            if (matchedAddon != null) {
                sub.addOnDataList = matchedAddon.addOnDataList
            }
        }
        // Posted whether or not anything matched, even for null input.
        mutableEmptyState.postValue(true)
    }

    /**
     * Cached values skip their request, so the list holds 2 to 5 flows. Order does not matter
     * because results are dispatched by type. Translations have no dispatch branch, since
     * fetchTranslations stores them itself.
     */
    private suspend fun loadAllData(enabledIndex: Int?): ArrayList<Flow<Any?>> {
        val requests = arrayListOf<Flow<Any?>>()
        if (renewalItemId == null) requests.add(fetchRenewalItem())
        if (renewalAmount == null) requests.add(fetchRenewalPricing())
        if (translationResponse == null) {
            requests.add(fetchTranslations())
        }
        requests.add(fetchExpiredSubscriptions(enabledIndex))
        requests.add(fetchActiveSubscriptions(enabledIndex))
        return requests
    }

    fun loadSubscriptions(enabledIndex: Int? = null) {
        viewModelScope.launch {
            // Signals loading before reset clears the previous lists and caches.
            mutableEmptyState.postValue(false)
            // Empties the lists and the selection before any new results arrive. Renewal id, price
            // and translations stay cached.
            reset()
            // Applies every combined result by its type, then loads the add-ons of both lists
            combine(loadAllData(enabledIndex)) { results ->
                results.forEach { result ->
                    when (result) {
                        is ResultHolder<*> -> {
                            // A non-list value casts to null and is ignored. Null entries are
                            // dropped before the list is classified.
                            sortSubscriptionPage(
                                (result.value as? SubscriptionListDataModel)?.data?.filterNotNull(), enabledIndex
                            )
                        }

                        is ItemsPricingDataModel -> applyPricing(result)
                        is RenewalSubscriptionItemDataModel ->
                            applyRenewalItem2(result)

                    }
                }
            }.collect {
                // Runs after every combined emission. combine only emits once every flow has
                // produced a value, so both lists are already applied.
                val subCombined = arrayListOf<SubscriptionData>()
                subCombined.addAll(expiredSubscriptions)
                subCombined.addAll(activeSubscriptions)
                loadSubscriptionDetails(subCombined)
            }
        }
    }

    /**
     * The whole page is classified by its first item's status. Null or empty data returns and
     * leaves the list as reset emptied it.
     */
    private fun sortSubscriptionPage(data: List<SubscriptionData>?, enabledIndex: Int?) {
        val firstItem = data?.firstOrNull() ?: return
        if (firstItem.status == TabStatus.EXPIRED.value) {
            expiredSubscriptions = data
            if (enabledIndex != null) {
                subscriptions.add(firstItem)
                // The summary request is built from the selection as it stands at this point.
                loadSummaryIfEnabled()
            }
        } else {
            activeSubscriptions = data
            // With an enabledIndex, only the first item of each list enters the selection. An
            // expired page [7, 8] plus an active page [3] selects 7 and 3.
            if (enabledIndex != null) {
                subscriptions.add(firstItem)
            }
        }
    }

    // -------------------------------------------------------
// STATE UPDATES
// -------------------------------------------------------

    private fun applyPricing(model: ItemsPricingDataModel?) {
        // A null model, from a failed pricing fetch, leaves the price and currency untouched.
        if (model == null) return

        // null → skip, keep existing renewalAmount, no overwrite
        model.data?.pricingList?.let { pricingList ->
            val price = pricingList.firstOrNull { it.itemCode == "renew_subscriptions" } ?: return@let
            // A non-null amount here makes later loads skip the pricing request.
            renewalAmount = price.amount
            currency = price.currency
        }

    }

    /**
     * A null model or a missing "renew_subscriptions" item keeps the earlier id, duration and
     * unit.
     */
    private fun applyRenewalItem2(model: RenewalSubscriptionItemDataModel?) {
        if (model == null) return

        // null → skip, keep existing renewalItemId, no overwrite
        val firstItem = model.data?.firstOrNull {
            it.code == "renew_subscriptions"
        } ?: return

        // A null id on the item clears the cached id, so the next load fetches the item again.
        renewalItemId = firstItem.id
        // A default value of "6" sets 6. A non-numeric value fails toIntOrNull and keeps the
        // current duration.
        firstItem.productConfigs?.firstOrNull {
            it.field == "duration"
        }?.defaultValue?.toIntOrNull()?.let { minimumDuration = it }

        // The raw default value becomes the unit key. Its display text comes from the cached
        // translations, which combine guarantees were fetched first.
        firstItem.productConfigs?.firstOrNull {
            it.field == "duration_unit"
        }?.defaultValue?.let { unitKey ->
            durationUnitData = UnitDataModel(
                unitKey = unitKey,
                unitText = DurationUnitFormatter.getDurationUnitText(
                    unitKey,translationResponse)
            )
        }
    }


    /**
     * Launched separately, so callers do not wait for the summary result.
     */
    fun loadSummaryIfEnabled() {
        viewModelScope.launch {

            // summary is only loaded when billing is enabled
            val enabled = LogoutManager.isBillingEnabled()
            if (enabled) {
                loadSummary()
            }
        }
    }

    /**
     * Emits the cached field rather than the fresh result, so a failed call re-emits earlier
     * translations or null.
     */
    fun fetchTranslations(): Flow<StaticTranslationApiResponse?> = flow {
        val result = renewSubscriptionRepository.fetchCurrentPlan()
        // Only a success with non-null data replaces the cache and notifies observers.
        if (result is ApiResult.ResourceSuccess) {
            result.data?.let { response ->
                translationResponse = response
                mutableTranslations.postValue(response)
            }
        }

        // The message comes from the default message or the parsed error body, and no toast is
        // shown if both are null.
        if(result is ApiResult.Failure){
            val msg = if(result.defaultMessage!=null){result.defaultMessage}else{ErrorParser.extractErrorMessage(result.errorBody)}
            msg?.let { ToastUtils.showShortToast(it) }
        }

        // The error code is shown as text resolved through getAppString.
        if(result is ApiResult.ApiError){
            result.errorCode?.let {
                ToastUtils.showShortToast(getAppString(it))
            }
        }

        emit(translationResponse)
    }

    /**
     * Uses setValue, so it must run on the main thread. The summary and discount results vanish at
     * once.
     */
    fun clearSelection(shouldClearSelection: Boolean) {
        discountCode = null
        mutableSummary.value = null
        mutableDiscountResponse.value = null
        // A full clear also drops the cached item id and price, forcing both to be fetched on the
        // next load.
        if (shouldClearSelection) {
            renewalItemId = null
            renewalAmount=null
            subscriptions.clear()
        }
    }

    /**
     * Runs inside viewModelScope on the main thread, where the synchronous setValue below is
     * allowed.
     */
    private fun reset() {
        activeSubscriptions = listOf()
        expiredSubscriptions = listOf()
        pricingData = null
        subscriptions.clear()
        // Clears the repository caches so the following fetches request fresh data.
        renewSubscriptionRepository.clearCaches()
        mutableEmptyState.value = false
    }

    fun clearErrorMessage() {
        // Posts an empty string, not null, to reset observers of the link or order id.
        mutableErrorMessage.postValue("")
    }

    /**
     * Publishes the outcome through errorMessage rather than a dedicated LiveData.
     */
    fun requestPaymentLink() {
        viewModelScope.launch {
            // Returns without a request when nothing is selected.
            val summaryModel = buildSummary() ?: return@launch
            when (val result = renewSubscriptionRepository.fetchOrderSummary(summaryModel)) {
                is ApiResult.ResourceSuccess -> result.data?.data?.let { data ->
                    // with billing the payment link is published, otherwise the order id
                    val billingEnabled = LogoutManager.isBillingEnabled()
                    // With billing enabled, the first link of the first payment is used. Missing
                    // payments or links post nothing.
                    if(billingEnabled) {
                        data.payments?.firstOrNull()?.paymentLinks?.firstOrNull()?.let {
                            it.link?.let { link -> mutableErrorMessage.postValue(link) }
                            it.expiringAt?.let { exp -> expiresAt = exp.toLong() }
                        }
                    }else{
                        // Without billing, the order id is posted, or null when the response has
                        // none.
                        mutableErrorMessage.postValue(data.orderId?.toString())
                    }
                }
                is ApiResult.ApiError -> {
                    result.errorCode?.let { ToastUtils.showShortToastRes(it) }
                    // Clears any earlier link so observers do not act on a stale value.
                    clearErrorMessage()
                }
                is ApiResult.Failure -> {
                    val msg = result.defaultMessage
                        ?: ErrorParser.extractErrorMessage(result.errorBody)
                    ToastUtils.showShortToast(msg)
                    clearErrorMessage()
                }
            }
        }
    }


    /**
     * The renew-now request adds the current total, which is null if no summary loaded yet, and
     * the billing profile code.
     */
    private fun buildSummary(): SubscriptionOrderSummaryDataModel? {
        val summaryRequest = buildSummaryRequest(isRenewNow = true) ?: return null
        summaryRequest.totalAmount = totalAmount.value
        summaryRequest.billingProfileClientCode = billingAddress?.clientCode
        return summaryRequest
    }

    /**
     * Posts the preview response as it is, including null data, for the UI to show.
     */
    fun fetchSubscriptionDiscount() {
        viewModelScope.launch {
            val summaryRequest = buildSummaryRequest(isRenewNow = false) ?: return@launch
            when (val result = renewSubscriptionRepository.previewOrderSummary(summaryRequest)) {
                is ApiResult.ResourceSuccess -> {
                    mutableDiscountResponse.postValue(result.data)
                }

                is ApiResult.ApiError ->
                    result.errorCode?.let { ToastUtils.showShortToastRes(it) }

                is ApiResult.Failure -> {
                    val msg = result.defaultMessage
                        ?: ErrorParser.extractErrorMessage(result.errorBody)
                    ToastUtils.showShortToast(msg)
                }
            }
        }
    }

    private fun buildSummaryRequest(isRenewNow: Boolean): SubscriptionOrderSummaryDataModel? {
        // Ids are taken as they are, including nulls. An empty selection returns null and cancels
        // every caller's request.
        val selectedIds = subscriptions.map { it.id }.ifEmpty { null } ?: return null

        val partnerId = sharedPrefDeleting.get().getString("partner_id", "")
        // A non-numeric or empty string throws during toInt and gives null: "42" becomes 42, ""
        // becomes null.
        val parentId = try {
            sharedPrefDeleting.get().getString("parentId", "")?.toInt()
        } catch (e: Exception) {
            null
        }

        // With billing enabled, the renew-now path copies the stored summary line items. Otherwise
        // one item covers the whole selection.
        val lineItemList: ArrayList<LineItem> = if (isRenewNow && LogoutManager.isBillingEnabled()) {
            // use lineItems from the summary response
            copyLineItemsWithProductType()
        } else {
            // fallback — single item creation
            arrayListOf(
                LineItem(
                    quantity = selectedIds.size,
                    totalAmount = if (LogoutManager.isBillingEnabled()) renewalAmount else null,
                    amount = if (LogoutManager.isBillingEnabled()) totalAmount.value else null,
                    additionalDetails = AdditionalDetails(
                        autoSelectiveDays = true,
                        duration = discountCode?.minimumDurationValue ?: minimumDuration ?: 12,
                        subscriptionIdList = selectedIds,
                        durationUnit = discountCode?.durationUnit ?: durationUnitData?.unitKey ?: "MONTHS"
                    ),
                    sourceType = sourceName
                )
            )
        }

        // Credit notes are applied only when billing is disabled.
        return SubscriptionOrderSummaryDataModel(
            parentId = parentId,
            partnerClientCode = partnerId,
            lineItems = lineItemList,
            applyCreditNotes = !LogoutManager.isBillingEnabled(),
            discountCode = discountCode?.discountCode
        )
    }

// copies lineItems with productType := item.productType
private fun copyLineItemsWithProductType(): ArrayList<LineItem> {
    // Shallow copy, so setting productType also changes the LineItem objects held in lineItems.
    val copy = lineItems?.let { ArrayList(it) }
    copy?.forEach { lineItem ->
        lineItem.productType = lineItem.item?.productType
    }
    // If no summary has loaded, this returns an empty list, and the request is sent without line
    // items.
    return copy ?: arrayListOf()
}
}
