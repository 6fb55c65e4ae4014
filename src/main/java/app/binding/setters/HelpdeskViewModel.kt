/*
 * Drives a paged list of support tickets. fetchPage asks SupportTicketRepository for a slice that
 * matches searchText and selectedTicketId, and the answer comes back through the repository's
 * ticketFlow. A collector started at construction turns that flow into loading state, filters, a
 * tutorial link and adapter rows. The shouldFetchSupportFilter flag links the two paths:
 * resetStates raises it, the first successful page then clears the adapter and posts the filter
 * list, and lowering the flag makes later pages append.
 */
package app.binding.setters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.PaginatedAdapter
import app.base.PaginatedViewModel
import app.helpdesk.ui.SupportTicketAdapter
import app.injection2.AppComponentHolder
import app.network.SubmitResult
import app.util.ToastUtils
import com.ixlevio.helpdesk.models.SupportTicket
import com.ixlevio.helpdesk.models.SupportTicketFilterModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import support.tickets.SupportTicketRepository

class HelpdeskViewModel : PaginatedViewModel() {

    var tickets: SupportTicketAdapter? = null
    var searchText: String = ""
    var selectedTicketId: String? = null
    var unreadTicketCount: Int? = null
    var tutorialLink: String? = null

    // ---------------- Repository -----------------
    @Inject
    lateinit var helpdeskSupportRepository: SupportTicketRepository

    // ---------------- State Variables ------------
    private var shouldFetchSupportFilter: Boolean = true

    // ---------------- LiveData -------------------
    private val _totalTickets = MutableLiveData<List<SupportTicketFilterModel>>()
    val totalTickets: LiveData<List<SupportTicketFilterModel>> get() = _totalTickets

    private val _isLoading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> get() = _isLoading


    init {
        // Injection has to run before the collector starts, because the collector reads the
        // lateinit helpdeskSupportRepository.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
        resetStates()
        startObservingTickets()
    }

    // ---------------- Page Sizing ----------------
    override fun getPageSize(): Int = 50

    // ---------------- Pagination Logic -----------
    override fun getAdapter(): PaginatedAdapter? = tickets

    /**
     * A page that returns a full 50 rows means more may follow, while a page of 37 rows ends
     * paging; the Success branch gives setTotalItems the size of the latest page.
     */
    override fun hasMorePages(): Boolean = totalItems >= getPageSize()

    override fun fetchPage(startIndex: Int, endIndex: Int, isFirstLoad: Boolean) {
        // The call's return value is not used here; its rows arrive through ticketFlow and are
        // handled in startObservingTickets.
        viewModelScope.launch(Dispatchers.IO) {
            helpdeskSupportRepository.getTicket(
                searchText,
                startIndex,
                endIndex,
                selectedTicketId
            )
        }
    }

    // ---------------- Reset State Flags ----------
    fun resetStates() {
        // Raising the flag makes the next successful page replace the adapter contents and publish
        // the filters again.
        shouldFetchSupportFilter = true
        _isLoading.postValue(true)
        refresh()
    }

    // ---------------- Observe Tickets ----------
    private fun startObservingTickets() {
        viewModelScope.launch {
            helpdeskSupportRepository.ticketFlow.collect { result ->
                when (result) {
                    is SubmitResult.Success -> {
                        val response = result.data
                        _isLoading.postValue(false)

                        tutorialLink = response?.tutorialLink

                        // Filters are posted only for the first page after a reset, so later pages
                        // do not emit them again.
                        if (shouldFetchSupportFilter) {
                            response?.filterList?.let { filters ->
                                _totalTickets.postValue(filters)
                            }
                        }

                        response?.data?.let {
                            publishTickets(it)
                            // The flag is lowered only after publishTickets, which still needs it
                            // true to clear the adapter; swapping these lines would leave old rows
                            // in place. It is also lowered only when data is non-null, so a
                            // response without data leaves the next page treated as the first.
                            shouldFetchSupportFilter = false
                            setTotalItems(it.size)
                        }
                    }

                    is SubmitResult.Error -> {
                        // An error shows a toast and ends the loading state; the list stays as it was.
                        ToastUtils.showShortToast(result.message)
                        _isLoading.postValue(false)
                    }

                    else -> {}
                }
            }
        }
    }

    private fun publishTickets(ticketData: List<SupportTicket?>) {
        // The first page replaces whatever the adapter already holds
        if (shouldFetchSupportFilter) {
            tickets?.clearItems()
        }
        onDataLoaded(ticketData)
    }

}
