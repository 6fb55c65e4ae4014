/*
 * Serves a paginated order list. fetchPage asks the repository for the page derived from the
 * adapter's item count, filtered by searchKeyword and orderType, and posts the rows with the
 * isFirstCall flag through summeryResponse. It also records the size of the page received in
 * totalItems, which hasMorePages compares with pageSize. fetchFilters loads filter options
 * separately into both filterResponse and filterStatusOptions. Failures show a toast with the
 * message or parsed error, or with an app string taken from the ApiError code.
 */
package app.renewal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.PaginatedAdapter
import app.base.PaginatedResponseModel
import app.base.PaginatedViewModel
import app.config2.SingleEventLiveData
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.network.ErrorParser
import com.ixlevio.renewSubscription.dataModels.OrderDetailModel
import app.orders.OrderListAdapter
import app.ui.extensions.getAppString
import app.util.ToastUtils
import com.ixlevio.renewSubscription.dataModels.FilterResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import subscription.renewal.SubscriptionRepository
import javax.inject.Inject

class OrderListViewModel : PaginatedViewModel() {

    @Inject
    lateinit var renewSubscriptionRepository: SubscriptionRepository

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    var searchKeyword = ""

    // ─── Data ─────────────────────────────────────────────────────────────────
    private val _filterResponse = MutableLiveData<FilterResponseModel>()
    val filterResponse: LiveData<FilterResponseModel> = _filterResponse

    /**
     * Holds the last successful filter response for synchronous reads and stays null until
     * fetchFilters succeeds.
     */
    var filterStatusOptions: FilterResponseModel? = null

    /**
     * Exposed as read-only LiveData, while its object is a SingleEventLiveData that fetchPage
     * posts into.
     */
    var summeryResponse: LiveData<PaginatedResponseModel<OrderDetailModel>> = SingleEventLiveData<PaginatedResponseModel<OrderDetailModel>>()
        private set

    var orderType: String = ""

    override fun getPageSize(): Int = 50

    val orderAdapter = createAdapter()

    override fun getAdapter(): PaginatedAdapter? = orderAdapter

    init {
        AppComponentHolder.getInstance().getApiComponent().inject(this)
    }

    /**
     * totalItems is the size of the last fetched page, so a full page means more may follow: with
     * 50 rows this is true, with 30 it is false.
     */
    override fun hasMorePages(): Boolean = totalItems >= pageSize

    override fun fetchPage(startIndex: Int, endIndex: Int, isFirstCall: Boolean) {

        // Zero-based page index computed from rows already in the adapter, before the coroutine
        // starts: 100 rows at 50 per page requests page 2, and no adapter gives page 0.
        val currentPage = getAdapter()?.let { it.itemCount / pageSize } ?: 0

        viewModelScope.launch(defaultDispatcher) {
            val response = renewSubscriptionRepository.updateSubscriptionDetails(
                searchKeyword,
                orderType,
                pageSize,
                currentPage,
            )

            if (response is ApiResult.ResourceSuccess) {
                // A null payload or null orderListData leaves totalItems unchanged and posts
                // nothing.
                val orderResponse = response.data as OrderResponse?

                orderResponse?.let { order ->
                    order.orderListData?.let { data ->
                        totalItems = data.size

                        summeryResponse.let {
                            // Posting needs the mutable type; if the object were not a
                            // MutableLiveData, nothing would be posted.
                            if (it is MutableLiveData<PaginatedResponseModel<OrderDetailModel>>) {
                                it.postValue(
                                    PaginatedResponseModel(
                                        isFirstCall,
                                        data,
                                    ),
                                )
                            }
                        }
                    }
                }
            }

            if (response is ApiResult.Failure) {
                val errorMsg =
                    response.message ?: ErrorParser.extractErrorMessage(response.error)
                errorMsg?.let { ToastUtils.showShortToast(it) }
            }

            if (response is ApiResult.ApiError) {
                response.code?.let { ToastUtils.showShortToast(getAppString(it.toInt())) }
            }
        }
    }

    private fun createAdapter(): OrderListAdapter {
        return OrderListAdapter()
    }

    fun fetchFilters() {
        viewModelScope.launch(defaultDispatcher) {
            val response = renewSubscriptionRepository.fetchBillingInfo()
            if (response is ApiResult.ResourceSuccess) {
                val filterResponse = response.data as FilterResponseModel?

                filterResponse?.let {
                    // Stored before posting, so filterStatusOptions is already set when observers
                    // receive the value.
                    filterStatusOptions = filterResponse
                    _filterResponse.postValue(it)
                }
            }

            if (response is ApiResult.Failure) {
                val errorMsg =
                    response.message ?: ErrorParser.extractErrorMessage(response.error)
                errorMsg?.let { ToastUtils.showShortToast(it) }
            }
            if (response is ApiResult.ApiError) {
                response.code?.let { ToastUtils.showShortToast(getAppString(it.toInt())) }
            }
        }
    }

    /**
     * searchKeyword and orderType are read inside each fetchPage coroutine, so set them before
     * calling this.
     */
    fun refreshOrders() {
        resetPagination()
    }
}
