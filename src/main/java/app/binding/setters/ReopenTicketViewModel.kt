/*
 * Sends a reopen request for a support ticket and reports how it went. The repository call runs in
 * viewModelScope: a success posts the returned ticket details to reopenResult, and either error
 * kind is shown as a short toast instead. Dependencies are field-injected in init, so the
 * repository is set before any public method can run.
 */
package app.binding.setters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.network.ErrorParser
import app.ui.extensions.getAppString
import app.util.ToastUtils
import com.ixlevio.helpdesk.models.ReopenParams
import com.ixlevio.helpdesk.models.ReopenTicketRequestModel
import com.ixlevio.helpdesk.models.SupportIssueTicketDetailsResponseModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import support.tickets.SupportTicketRepository

class ReopenTicketViewModel : ViewModel() {

    @Inject
    lateinit var helpdeskSupportRepository: SupportTicketRepository

    private val mutableReopenResult = MutableLiveData<SupportIssueTicketDetailsResponseModel>()
    val reopenResult: LiveData<SupportIssueTicketDetailsResponseModel> = mutableReopenResult

    init {
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    /**
     * The comment text becomes the reason inside ReopenParams. Each result type is checked on its
     * own, so a result matching none of the three checks posts nothing and shows nothing.
     */
    fun reopenTicket(ticketId: Int, reopenCommentText: String) {
        viewModelScope.launch {
            val request = ReopenTicketRequestModel(
                reopenParams = ReopenParams(reasonText = reopenCommentText)
            )
            val result = helpdeskSupportRepository.reopenTicket(ticketId, request)
            if (result is ApiResult.ResourceSuccess) {
                mutableReopenResult.postValue(result.data)
            }
            if (result is ApiResult.ApiError) {
                ToastUtils.showShortToast(
                    getAppString(
                        result.messageResId ?: AppResourceIds.defaultErrorMessage
                    )
                )
            }
            if (result is ApiResult.Failure) {
                // An explicit message is used first; only when it is null is one extracted from
                // the wrapped error.
                val errorMessage = result.message
                    ?: ErrorParser.extractErrorMessage(result.error)
                val errorCode = result.code
                ToastUtils.showShortToast(errorMessage)
            }
        }
    }
}
