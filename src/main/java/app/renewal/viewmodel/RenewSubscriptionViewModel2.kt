/*
 * Loads subscription orders one page at a time and fills in each order's asset number from a
 * second lookup by vehicle or device id. It then publishes the list to observers. fetchPage runs
 * on the injected dispatcher and works out the page index from the adapter's item count. It stores
 * the page's size for hasMorePages and passes the list to launchAssetLoading. That method fetches
 * vehicle and then device assets, writes their numbers into the orders in place and sets the
 * LiveData. Failed or error results show a toast instead.
 */
package app.renewal.viewmodel

import app.base.PaginatedAdapter
import app.base.PaginatedResponseModel
import app.base.PaginatedViewModel
import app.config2.SingleEventLiveData
import app.injection2.AppComponentHolder
import app.network.ErrorParser
import app.orders.SubscriptionDetailsAdapter
import app.ui.extensions.getAppString
import app.util.ToastUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevio.renewSubscription.dataModels.AssetData
import com.ixlevio.renewSubscription.dataModels.AssetResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsResponseModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.network.ApiResult
import subscription.renewal.SubscriptionRepository

class RenewSubscriptionViewModel2 : PaginatedViewModel() {
    @Inject
    lateinit var renewSubscriptionRepository: SubscriptionRepository

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * getAdapter returns this adapter, and its item count decides which page fetchPage asks for
     * next.
     */
    val listAdapter = SubscriptionDetailsAdapter()

    /**
     * Observers see a read-only LiveData, but updateLiveData casts it back to a mutable type to
     * post each page.
     */
    var orderSubscriptionsLiveData: LiveData<PaginatedResponseModel<OrderSubscriptionsData>> =
        SingleEventLiveData<PaginatedResponseModel<OrderSubscriptionsData>>()
        private set

    init {
        // The repository and dispatcher are lateinit, so this injection must finish before
        // fetchPage runs or reading them throws.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    override fun getPageSize(): Int {
        return 50
    }

    override fun getAdapter(): PaginatedAdapter? {
        return listAdapter

    }

    override fun hasMorePages(): Boolean {
        // The total holds only the size of the last page, so a full page of 50 means more may
        // follow and 49 ends paging.
        return getTotalItems() >= getPageSize()
    }

    override fun fetchPage(
        startIndex: Int, endIndex: Int,
        isFirstCall: Boolean
    ) {
        // Integer division gives the page index: 100 loaded items ask for page 2, and 120 also ask
        // for page 2. With no adapter the index is 0.
        val loadedPageAmount = getAdapter()?.let { it.itemCount / getPageSize() } ?: 0
        viewModelScope.launch(defaultDispatcher) {
            val orderSubscriptionsApiResult =
                renewSubscriptionRepository.getPlanPage(getPageSize(), loadedPageAmount)
            // Only a success whose data and list are both non-null goes on; otherwise the total
            // and the LiveData stay unchanged.
            if (orderSubscriptionsApiResult is ApiResult.ResourceSuccess) {
                val orderSubscriptionsResponseModel =
                    (orderSubscriptionsApiResult as ApiResult.ResourceSuccess<OrderSubscriptionsResponseModel?>).data
                orderSubscriptionsResponseModel?.orderSubscriptionsList?.let {
                    setTotalItems(it.size)
                    launchAssetLoading(
                        it,
                        isFirstCall
                    )
                }
            }
            // The explicit message is used first and the parsed error body second; if both are
            // null no toast appears.
            if (orderSubscriptionsApiResult is ApiResult.Failure) {
                (orderSubscriptionsApiResult.errorMessage
                    ?: ErrorParser.extractErrorMessage(orderSubscriptionsApiResult.errorBody))
                    ?.let {
                        ToastUtils.showShortToast(it)
                    }
            }
            if (orderSubscriptionsApiResult is ApiResult.ApiError) {
                val errorCode = orderSubscriptionsApiResult.code
                errorCode?.let {
                    // The error code is turned into an Int and used as a string resource id.
                    ToastUtils.showShortToast(getAppString(it.toInt()))
                }
            }
        }
    }

    private fun launchAssetLoading(
        orderSubscriptionsList: List<OrderSubscriptionsData>,
        isFirstCall: Boolean
    ) {
        // No dispatcher is passed, so this runs on viewModelScope's main dispatcher, which setting
        // LiveData.value requires.
        viewModelScope.launch {
            val assetIds = splitAssetIdsByType(orderSubscriptionsList)
            val deviceIds: ArrayList<String> = assetIds[0]
            val vehicleIds: ArrayList<String> = assetIds[1]

            // With no asset ids there is nothing to look up, so the list is published without a
            // network call.
            if (deviceIds.isEmpty() && vehicleIds.isEmpty()) {
                updateLiveData(isFirstCall, orderSubscriptionsList)
                return@launch
            }

            // The two lookups run one after the other; a failed lookup gives null, and those
            // orders keep their current number.
            val assetDataVehicles =
                if (vehicleIds.isEmpty()) null else fetchAssetByType(
                    vehicleIds,
                    "vehicle"
                )
            val assetDataDevices =
                if (deviceIds.isEmpty()) null else fetchAssetByType(deviceIds, "device")

            setVehicleNumbers(orderSubscriptionsList, assetDataVehicles)
            setDeviceSerialNumbers(orderSubscriptionsList, assetDataDevices)
            updateLiveData(isFirstCall, orderSubscriptionsList)
        }
    }

    /**
     * isFirstCall goes out together with the list in one PaginatedResponseModel.
     */
    private fun updateLiveData(
        isFirstCall: Boolean,
        orderSubscriptionsList: List<OrderSubscriptionsData>
    ) {
        (orderSubscriptionsLiveData as? MutableLiveData<PaginatedResponseModel<OrderSubscriptionsData>>)?.value =
            PaginatedResponseModel(isFirstCall, orderSubscriptionsList)
    }

    private fun setVehicleNumbers(
        orderSubscriptionsList: List<OrderSubscriptionsData>,
        assetData: AssetData?
    ) {
        // Assets are matched by the string form of assetId. Only the first matching order gets the
        // number, so duplicates after it are left alone.
        assetData?.vehicleAssetData?.forEach { vehicleAssetData ->
            val myReferenceId = vehicleAssetData?.assetId?.toString()
            val orderedDataWithUpdatedNum =
                orderSubscriptionsList.filter { it.orderSubscriptionDetail?.assetId == myReferenceId }
            if (orderedDataWithUpdatedNum.isNotEmpty()) {
                orderedDataWithUpdatedNum.firstOrNull()?.orderSubscriptionDetail
                    ?.number = vehicleAssetData?.number
            }
        }
    }

    private fun setDeviceSerialNumbers(
        orderSubscriptionsList: List<OrderSubscriptionsData>,
        assetData: AssetData?
    ) {
        // This works like setVehicleNumbers, but the number written is the device's serial number.
        assetData?.deviceAssetData?.forEach { deviceAssetData ->
            val myReferenceId = deviceAssetData?.assetId?.toString()
            val orderedDataWithUpdatedNum =
                orderSubscriptionsList.filter { it.orderSubscriptionDetail?.assetId == myReferenceId }
            if (orderedDataWithUpdatedNum.isNotEmpty()) {
                orderedDataWithUpdatedNum.firstOrNull()?.orderSubscriptionDetail
                    ?.number = deviceAssetData?.serialNumber
            }
        }
    }

    // Returns the device asset ids first, then the vehicle asset ids.
    private fun splitAssetIdsByType(list: List<OrderSubscriptionsData>): ArrayList<ArrayList<String>> {
        val deviceIds = ArrayList<String>()
        val vehicleIds = ArrayList<String>()
        list.forEach {
            // Orders with any other asset type, or with a null id, are skipped.
            when (it.orderSubscriptionDetail?.assetType) {
                "vehicle" -> {
                    it.orderSubscriptionDetail?.assetId?.let { it1 -> vehicleIds.add(it1) }
                }

                "device" -> {
                    it.orderSubscriptionDetail?.assetId?.let { it1 -> deviceIds.add(it1) }
                }
            }
        }
        return arrayListOf(deviceIds, vehicleIds)
    }

    private suspend fun fetchAssetByType(
        ids: ArrayList<String>,
        type: String
    ): AssetData? {
        // updateAddOnItems is given the id list and the type string, and its result is read as an
        // AssetResponseModel.
        val updateAddOnItem =
            renewSubscriptionRepository.updateAddOnItems(ids, type)
        if (updateAddOnItem is ApiResult.ResourceSuccess) {
            val assetResponseModel: AssetResponseModel? =
                (updateAddOnItem as ApiResult.ResourceSuccess<AssetResponseModel?>).data
            // A success with null data or null assetData falls through to return null and shows no
            // toast.
            assetResponseModel?.assetData?.let { return it }
        }
        if (updateAddOnItem is ApiResult.Failure) {
            (updateAddOnItem.errorMessage
                ?: ErrorParser.extractErrorMessage(updateAddOnItem.errorBody))?.let { error ->
                    ToastUtils.showShortToast(error)
                }
        }
        if (updateAddOnItem is ApiResult.ApiError) {
            updateAddOnItem.code?.let { errorCode ->
                ToastUtils.showShortToast(getAppString(errorCode.toInt()))
            }
        }
        // Every case other than a success with asset data ends here with null.
        return null
    }

    fun refresh2() {
        refresh()
    }


}
