/*
 * Loads renewal data for assets and orders through the subscription repository. Each public load
 * method launches a coroutine on defaultDispatcher and hands the typed success payload to a caller
 * callback, except order details, which go out through assetResponse. A Failure shows its message
 * or the parsed error as a toast, and an ApiError turns its code into an app string. The
 * repository and dispatcher are read by every load method, so they must be assigned before any of
 * them runs.
 */
package app.renewal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.network.ErrorParser
import app.orders.OrderSubscriptionAdapter
import app.ui.extensions.getAppString
import app.util.ToastUtils
import com.ixlevio.renewSubscription.dataModels.AssetResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderDetailResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import subscription.renewal.SubscriptionRepository

class AssetRenewalViewModel : ViewModel() {

    /**
     * Read by every load method, so calling one of them before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var renewSubscriptionRepository: SubscriptionRepository

    /**
     * Every coroutine here is launched on this dispatcher, so callbacks and toasts run in its
     * context rather than on the main thread.
     */
    lateinit var defaultDispatcher: CoroutineDispatcher

    // ─── Data ─────────────────────────────────────────────────────────────────
    private val _assetResponse = MutableLiveData<OrderDetailResponseModel>()
    val assetResponse: LiveData<OrderDetailResponseModel> = _assetResponse

    /**
     * Built on first read and then reused for the life of this view model.
     */
    val lazyPager by lazy {
        createAdapter()
    }

    init {
        AppComponentHolder.getInstance().getApiComponent().inject(this)
    }

    /**
     * Turns the asset response into one row per asset: vehicle numbers for type "vehicle", and
     * device serial numbers for any other type. A null entry still adds a row with a null value.
     * For example, two vehicles give a list of two rows, while a null response or no assets gives
     * null, so the caller skips its callback.
     */
    private fun processAssets(
        response: AssetResponseModel?,
        type: String,
    ): List<OrderSubscriptionsData>? {
        val items = mutableListOf<OrderSubscriptionsData>()

        if (type == "vehicle") {
            response?.assetData?.vehicleAssetData?.forEach { vehicle ->
                items.add(
                    OrderSubscriptionsData(vehicle?.number),
                )
            }
        } else {
            response?.assetData?.deviceAssetData?.forEach { device ->
                items.add(
                    OrderSubscriptionsData(device?.serialNumber),
                )
            }
        }

        return items.takeIf { it.isNotEmpty() }
    }

    private suspend fun makeUpdateOrderRequest(
        orderItemIds: List<String>,
        type: String,
    ): ApiResult<*> {
        // Copies the ids into a fresh ArrayList, and that copy is what goes to the repository.
        val ids: ArrayList<String> = arrayListOf()
        ids.addAll(orderItemIds)
        return renewSubscriptionRepository.updateAddOnItems(ids, type)
    }

    private suspend fun makeSubscriptionsRequest(
        orderId: String,
        page: Int,
    ): ApiResult<*> {
        return renewSubscriptionRepository.getSubscriptionsByPage(orderId, page)
    }

    private fun createAdapter(): OrderSubscriptionAdapter {
        return OrderSubscriptionAdapter()
    }

    /**
     * Sends the asset ids with the order type and passes the raw asset response to the callback. A
     * null or empty order type returns without any request or callback, and a null success payload
     * is dropped with no toast.
     */
    fun loadAssetData(
        assetIds: List<String>,
        orderType: String?,
        dataListResponseCall: (AssetResponseModel) -> Unit,
    ) {
        if (orderType.isNullOrEmpty()) return
        viewModelScope.launch(defaultDispatcher) {
            val result = makeUpdateOrderRequest(assetIds, orderType)
            if (result is ApiResult.ResourceSuccess) {
                val assetResponse = result.data as AssetResponseModel?
                assetResponse?.let {
                    dataListResponseCall(it)
                }
            }
            // Prefers the result's message and falls back to parsing the error; if both are null,
            // no toast is shown.
            if (result is ApiResult.Failure) {
                val errorMsg =
                    result.message ?: ErrorParser.extractErrorMessage(result.error)
                errorMsg?.let { ToastUtils.showShortToast(it) }
            }
            if (result is ApiResult.ApiError) {
                // The code is converted with toInt and passed to getAppString, so it must parse as
                // an Int.
                result.code?.let { ToastUtils.showShortToast(getAppString(it.toInt())) }
            }
        }
    }

    /**
     * Same request as loadAssetData, but the callback gets the processed rows and is skipped when
     * processAssets returns null.
     */
    fun loadAssetList(
        assetIds: List<String>,
        orderType: String?,
        dataListResponseCall: (List<OrderSubscriptionsData>) -> Unit,
    ) {
        if (orderType.isNullOrEmpty()) return
        viewModelScope.launch(defaultDispatcher) {
            val result = makeUpdateOrderRequest(assetIds, orderType)
            if (result is ApiResult.ResourceSuccess) {
                val assetResponse = result.data as AssetResponseModel?
                val processedList = processAssets(assetResponse, orderType)
                processedList?.let {
                    dataListResponseCall(it)
                }
            }
            if (result is ApiResult.Failure) {
                val errorMsg =
                    result.message ?: ErrorParser.extractErrorMessage(result.error)
                errorMsg?.let { ToastUtils.showShortToast(it) }
            }
            if (result is ApiResult.ApiError) {
                result.code?.let { ToastUtils.showShortToast(getAppString(it.toInt())) }
            }
        }
    }

    fun loadOrderDetail(orderId: String?) {
        if (orderId == null) return

        viewModelScope.launch(defaultDispatcher) {
            val result = renewSubscriptionRepository.getInvoice(orderId)
            if (result is ApiResult.ResourceSuccess) {
                val orderDetailResponse = result.data as OrderDetailResponseModel?
                orderDetailResponse?.let {
                    // postValue is used because this runs on defaultDispatcher; observers get the
                    // latest posted value on the main thread, so rapid posts may collapse into
                    // one.
                    _assetResponse.postValue(it)
                }
            }

            if (result is ApiResult.Failure) {
                val errorMsg =
                    result.message ?: ErrorParser.extractErrorMessage(result.error)
                errorMsg?.let { ToastUtils.showShortToast(it) }
            }
            if (result is ApiResult.ApiError) {
                result.code?.let { ToastUtils.showShortToast(getAppString(it.toInt())) }
            }
        }
    }

    fun loadRenewalSubscriptions(
        renewalIds: String,
        page: Int? = null,
        dataListResponseCall: (OrderSubscriptionsResponseModel) -> Unit,
    ) {
        viewModelScope.launch(defaultDispatcher) {
            // A null page becomes 10 and is sent as the page number, so
            // loadRenewalSubscriptions(id) requests page 10.
            val currentPage = page ?: 10

            val result = makeSubscriptionsRequest(renewalIds, currentPage)
            if (result is ApiResult.ResourceSuccess) {
                val addOnResponse = result.data as OrderSubscriptionsResponseModel?
                addOnResponse?.let {
                    dataListResponseCall(it)
                }
            }
            if (result is ApiResult.Failure) {
                val errorMsg =
                    result.message ?: ErrorParser.extractErrorMessage(result.error)
                errorMsg?.let { ToastUtils.showShortToast(it) }
            }
            if (result is ApiResult.ApiError) {
                result.code?.let { ToastUtils.showShortToast(getAppString(it.toInt())) }
            }
        }
    }
}
