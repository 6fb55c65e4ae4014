/*
 * Backs a paged category picker and a vehicle list for opening a helpdesk ticket. categoryTag
 * switches the picker between top-level categories and subcategories: taps set selectedCategory or
 * selectedSubCategory, and fetchPage sends the parent id only in subcategory mode. Page results
 * come back through onTicketsLoaded, and each selection in either list sets loading to true.
 */
package app.binding.setters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.PaginatedViewModel
import app.base.PaginatedAdapter as SingleSelectListener
import com.ixlevio.helpdesk.models.IssueCategoryModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import app.config2.SingleEventLiveData
import app.injection2.AppComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import scroll.BoolCallback
import support.tickets.SupportTicketRepository
import app.helpdesk.ui.IssueCategoryAdapter
import app.helpdesk.ui.VehicleListAdapter
import app.injection6.VehicleManager

class TicketListViewModel : PaginatedViewModel() {
    private val loadingMutable: MutableLiveData<Boolean> = SingleEventLiveData()

    @Inject
    lateinit var helpdeskSupportRepository: SupportTicketRepository

    var categoryTag: String? = null

    var selectedCategory: IssueCategoryModel? = null
    var selectedSubCategory: IssueCategoryModel? = null

    private val categoryAdapter: IssueCategoryAdapter by lazy {
        IssueCategoryAdapter {
            // A new top-level category drops the subcategory chosen under the old one; tapping the
            // same category again keeps it.
            if (categoryTag == "SELECT_ISSUE_CATEGORY_TAG") {
                if (selectedCategory != it) {
                    selectedCategory = it
                    selectedSubCategory = null
                }
            } else {
                selectedSubCategory = it
            }
            // Raised after every tap, even when the selection did not change.
            loadingMutable.value = true
        }
    }
    private val hasMoreMutable = SingleEventLiveData<Boolean>()

    val hasMore: LiveData<Boolean> = hasMoreMutable
    val loading: LiveData<Boolean> = loadingMutable
    val loadJob: kotlinx.coroutines.Deferred<VehicleListAdapter> =
        viewModelScope.async {
            // The vehicle adapter is built only after the full list arrives; this starts at
            // construction, before init injects the repository, which this path does not use.
            val tickets = fetchTickets().await()
            VehicleListAdapter(
                tickets,
                object : BoolCallback {
                    override fun onResult(hasMore: Boolean) {
                        hasMoreMutable.value = hasMore
                    }
                }
            ) { selected ->
                vehicleData = selected
                loadingMutable.value = true
            }
        }
    var vehicleData: VehicleDataModel? = null

    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    private fun fetchTickets(): Deferred<List<VehicleDataModel?>?> {
        return viewModelScope.async {
            refreshing.value = true
            VehicleManager.getInstance().getAllVehiclesAsync().await()
        }
    }

    override fun getPageSize(): Int = 50

    override fun getAdapter(): SingleSelectListener = categoryAdapter

    override fun hasMorePages(): Boolean {
        // With a page size of 50, 50 or more total items means another page may exist, and 49
        // stops paging.
        return ( totalItems >= pageSize )
    }

    override fun fetchPage(start: Int, end: Int, isLoadMore: Boolean) {
        // Top-level mode sends a null id; subcategory mode sends the parent's id, which is also
        // null when no category is selected.
        val categoryId = if (categoryTag == "SELECT_ISSUE_SUB_CATEGORY_TAG")
            selectedCategory?.categoryId
        else
            null
        helpdeskSupportRepository.loadIssueCategories(categoryId, start, end, isLoadMore)
    }

    fun reloadTickets() {
        refreshing.value = true
        refresh()
    }

    fun clearAdapter() {
        categoryAdapter.clearSelection()
    }

    fun onTicketsLoaded(supportTickets: List<IssueCategoryModel?>, isFirstPage: Boolean?) {
        // A null flag is treated like false, so the adapter keeps its items.
        if (isFirstPage == true) {
            categoryAdapter.clearItems()
        }
        onDataLoaded(supportTickets)
    }
}
