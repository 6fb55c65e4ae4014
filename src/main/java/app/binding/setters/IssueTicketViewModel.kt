/*
 * Forwards each result of the repository's ticket flow for a category into LiveData. The collector
 * runs in viewModelScope until the flow ends or the ViewModel is cleared.
 */
package app.binding.setters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.ResultHolder
import app.injection2.AppComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import support.tickets.SupportTicketRepository

class IssueTicketViewModel : ViewModel() {

    // Inject the repository
    @Inject
    lateinit var helpdeskSupportRepository: SupportTicketRepository

    private val _results = MutableLiveData<ResultHolder<*>?>()
    val results: LiveData<ResultHolder<*>?> get() = _results

    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    /**
     * Each call starts another collector, and earlier ones keep writing to the same LiveData.
     */
    fun observeTickets(categoryId: Int) {
        viewModelScope.launch {
            helpdeskSupportRepository.fetchTicketFlow(categoryId).collect { result ->
                _results.value = result
            }
        }
    }
}
