/*
 * Pages through lists of GeoSelectionModel entries for a multi-level location picker and exposes
 * them through a paginated adapter. Which repository call runs depends on currentTag, and every
 * request passes parentCode. A click in the adapter stores the chosen item and emits true on
 * selectBooleanDataLiveData. The getters and setters hold the earlier choices, which later fetches
 * send as filters and use to pre-mark the matching row. Each successful page feeds onDataLoaded
 * and sets totalItems, which hasMorePages reads.
 */
package app.renewal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.ApiResult
import app.base.PaginatedAdapter
import app.base.PaginatedViewModel
import app.config2.SingleEventLiveData
import app.injection2.AppComponentHolder
import app.orders.GeoSelectionAdapter
import com.ixlevio.renewSubscription.dataModels.GeoSelectionModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import subscription.renewal.SubscriptionRepository

class GeoSelectionPagingSource : PaginatedViewModel() {
    @Inject
    lateinit var renewSubscriptionRepository: SubscriptionRepository

    private val geoSelectionData = SingleEventLiveData<GeoSelectionModel?>()
    val isGeoSelectionData: LiveData<GeoSelectionModel?> = geoSelectionData
    private val selectBooleanData: MutableLiveData<Boolean> = SingleEventLiveData()
    val selectBooleanDataLiveData: LiveData<Boolean> = selectBooleanData

    private var selectedState: GeoSelectionModel? = null
    private var selectedCountry: GeoSelectionModel? = null
    private var selectedCity: GeoSelectionModel? = null
    private var selectedDistrict: GeoSelectionModel? = null
    var currentTag: String? = null
    var parentCode: String? = null

    init {
        // Injection must run before any fetchPage coroutine touches renewSubscriptionRepository,
        // or the lateinit read throws.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    private val geoSelectionAdapter: GeoSelectionAdapter by lazy {
        // Built on first use by getAdapter or resetPaging, so the click handler below is in place
        // before any page loads.
        GeoSelectionAdapter {
            // The clicked item is kept in selectedCountry, which getSelectedDistrict returns. True
            // is emitted on every click, even when the same item is clicked again.
            if (selectedCountry != it) selectedCountry = it as GeoSelectionModel?
            selectBooleanData.value = true
        }
    }

    override fun getAdapter(): PaginatedAdapter = geoSelectionAdapter

    override fun getPageSize(): Int = 20

    /**
     * More pages are reported while totalItems reaches 20: 20 gives true, 19 gives false.
     */
    override fun hasMorePages(): Boolean {
        return totalItems >= pageSize
    }

    override fun fetchPage(page: Int, pageSize: Int, clearList: Boolean) {
        viewModelScope.launch {
            // Clearing first makes itemCount 0, so a refresh always requests page 1.
            if (clearList) adapter.clearItems()
            // The page number comes from what the adapter already holds, not from the page
            // argument. For example, 40 loaded items with a page size of 20 give 40 / 20 + 1 = 3.
            val fetchPage = adapter.itemCount / this@GeoSelectionPagingSource.pageSize + 1
            // A null or unknown tag falls through to the last branch.
            when (currentTag) {
                "SELECT_COUNTRY_TAG" -> {
                    // On this level the request is filtered only by parentCode. The row whose
                    // uniqueId matches getSelectedState is pre-marked.
                    val geoSelectionResponse =
                        renewSubscriptionRepository.fetchSubscriptionList(
                            parentCode,
                            fetchPage,
                            this@GeoSelectionPagingSource.pageSize,
                        )
                    // On any non-success result nothing is added and totalItems is not updated, so
                    // paging state stays as it was.
                    if (geoSelectionResponse is ApiResult.ResourceSuccess) {
                        // Only the first matching row is marked selected.
                        geoSelectionResponse.data?.data?.values?.let { countries ->
                            countries.firstOrNull { country ->
                                country.uniqueId == getSelectedState()?.uniqueId
                            }?.setSelected(true)
                            onDataLoaded(countries)
                            // totalItems is the size of the latest page only. A page of 20 lets
                            // hasMorePages ask for more, while a page of 7 stops paging.
                            setTotalItems(countries.size)
                        }
                    }
                }
                "SELECT_STATE_TAG" -> {
                    // The stored state's id filters this request. The row matching
                    // getSelectedCity, which returns selectedDistrict, is pre-marked.
                    val selectedState = getSelectedState()?.uniqueId
                    val geoSelectionResponse = renewSubscriptionRepository.updateSubscriptionOrder(
                        parentCode,
                        selectedState,
                        fetchPage,
                        this@GeoSelectionPagingSource.pageSize
                    )
                    if (geoSelectionResponse is ApiResult.ResourceSuccess) {
                        geoSelectionResponse.data?.data?.values?.let { countries ->
                            countries.firstOrNull { country ->
                                country.uniqueId == getSelectedCity()?.uniqueId
                            }?.setSelected(true)
                            onDataLoaded(countries)
                            setTotalItems(countries.size)
                        }
                    }
                }
                else -> {
                    // The id from getSelectedCity (selectedDistrict) filters this request. The row
                    // matching getSelectedCountry, which returns the value from
                    // setSelectandSaveAction, is pre-marked.
                    val selectedCity = getSelectedCity()?.uniqueId
                    val geoSelectionResponse = renewSubscriptionRepository.renewSubscription(
                        parentCode,
                        selectedCity,
                        fetchPage,
                        this@GeoSelectionPagingSource.pageSize
                    )
                    if (geoSelectionResponse is ApiResult.ResourceSuccess) {
                        geoSelectionResponse.data?.data?.values?.let { countries ->
                            countries.firstOrNull { country ->
                                country.uniqueId == getSelectedCountry()?.uniqueId
                            }?.setSelected(true)
                            onDataLoaded(countries)
                            setTotalItems(countries.size)
                        }
                    }
                }
            }
        }
    }

    fun resetPaging() {
        // Clears only the adapter's selection. The stored selection fields and the loaded items
        // stay as they are.
        geoSelectionAdapter.clearSelection()
    }

    /**
     * Returns the value written by setSelectedDistrict.
     */
    fun getSelectedCity(): GeoSelectionModel? {
          return selectedDistrict
    }

    /**
     * Returns the value written by setSelectandSaveAction.
     */
    fun getSelectedCountry(): GeoSelectionModel? {
        return selectedCity
    }

    /**
     * Returns the item last clicked in the adapter.
     */
    fun getSelectedDistrict(): GeoSelectionModel? {
        return selectedCountry
    }

    fun setSelectedDistrict(selectedDistrict: GeoSelectionModel?) {
        this.selectedDistrict =  selectedDistrict
    }

    fun getSelectedState(): GeoSelectionModel? {
        return selectedState
    }

    fun setSelectedState(selectedState: GeoSelectionModel?) {
        this.selectedState =selectedState
    }
    fun setSelectandSaveAction(geoSelectionModel: GeoSelectionModel?) {
        this.selectedCity = geoSelectionModel
    }
}
