/*
 * Loads a ticket's static feedback data and submits a rating with an optional comment and tags,
 * publishing each result through its own LiveData. Both calls run in viewModelScope against the
 * repository injected in init, so they are cancelled when the ViewModel is cleared. Each error
 * branch sets its LiveData to null instead of leaving the last value, so observers can react to a
 * failed attempt, and the error text goes to a toast.
 */
package app.binding.setters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.helpdesk.models.FeedbackParams
import com.ixlevio.helpdesk.models.SupportFeedbackRequestBody
import com.ixlevio.helpdesk.models.SupportFeedbackStaticData
import com.ixlevio.helpdesk.models.SupportTicketIssueDetails
import app.injection2.AppComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network.ErrorParser
import app.network.ApiResult
import support.tickets.SupportTicketRepository
import app.util.ToastUtils

class FeedbackViewModel : ViewModel() {

    @Inject
    lateinit var helpdeskSupportRepository: SupportTicketRepository

    private val staticDataMutable = MutableLiveData<SupportFeedbackStaticData?>()
    val staticData: LiveData<SupportFeedbackStaticData?> = staticDataMutable

    private val submitMutable = MutableLiveData<SupportTicketIssueDetails?>()
    val submitResult: LiveData<SupportTicketIssueDetails?> = submitMutable

    var tags: List<String> = ArrayList()
        private set

    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    /**
     * Creates a SupportFeedbackRequestBody object with the given rating, comment, and tags.
     *
     * @param rating  The rating for the support feedback.
     * @param comment The comment for the support feedback.
     * @param tags    The tags for the support feedback.
     * @return The created SupportFeedbackRequestBody object.
     */
    private fun buildFeedbackBody(rating: Float?, comment: String?, tags: List<String>): SupportFeedbackRequestBody {
        // Convert to lowercase
        val eventValue: String = "ADD_FEEDBACK".lowercase()
        // A null rating becomes 1; otherwise toInt truncates toward zero, so 4.7 is sent as 4.
        val ratingValue = rating?.toInt() ?: 1
        val params = FeedbackParams(
            rating = ratingValue,
            feedbackDescription = comment,
            feedBackTags = tags
        )
        // With the lowercasing above, the action sent is add_feedback, wrapped together with the
        // rating, comment and tags.
        return SupportFeedbackRequestBody(action = eventValue, feedBackParams = params)
    }

    fun loadStaticData(ticketId: Float) {
        viewModelScope.launch {
            // The Float id is truncated before the request, so 12.9 asks for ticket 12.
            val response = helpdeskSupportRepository.fetchTicketById(ticketId.toInt())
            when (response) {
                is ApiResult.ResourceSuccess -> {
                    val apiResponse = response.data
                    // A transport success can still carry success false or a null body; either
                    // case publishes null.
                    if (apiResponse?.success == true) {
                        staticDataMutable.value = apiResponse.data
                    } else {
                        staticDataMutable.value = null
                    }
                }

                is ApiResult.ApiError -> {
                    staticDataMutable.value = null
                    // Only an error with a code produces a toast; the LiveData is cleared either
                    // way.
                    if (response.code != null) {
                        ToastUtils.showShortToastRes(response.code)
                    }
                }

                is ApiResult.Failure -> {
                    // Prefers the failure's own message and parses the body only when that message
                    // is null.
                    val msg = response.message ?: ErrorParser.extractErrorMessage(response.body)
                    staticDataMutable.value = null
                    ToastUtils.showShortToast(msg)
                }

                else -> Unit
            }
        }
    }

    fun submitFeedback(ticketId: Int, rating: Float?, comment: String?, feedbackTags: List<String>) {
        viewModelScope.launch {
            // The body is built from the arguments as passed, so the tags property plays no part
            // in the request.
            val payload = buildFeedbackBody(rating, comment, feedbackTags)
            val response = helpdeskSupportRepository.submitFeedback(ticketId, payload)
            when (response) {
                is ApiResult.ResourceSuccess -> {
                    // Unwraps the response envelope; a null envelope or null inner data publishes
                    // null, just like the error branches.
                    submitMutable.value = response.data?.data
                }

                is ApiResult.ApiError -> {
                    submitMutable.value = null
                    if (response.code != null) {
                        ToastUtils.showShortToastRes(response.code)
                    }
                }

                is ApiResult.Failure -> {
                    val msg = response.message ?: ErrorParser.extractErrorMessage(response.body)
                    submitMutable.value = null
                    ToastUtils.showShortToast(msg)
                }

                else -> Unit
            }
        }
    }
}
