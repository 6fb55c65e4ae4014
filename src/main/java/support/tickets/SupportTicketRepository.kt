/*
 * Wraps the partner API's support endpoints and delivers their results in three ways. Suspend
 * functions pass each request to ApiExecutor.execute and return what it yields. Enqueue-based
 * methods report later through callbacks instead. Ticket creation and attachment uploads publish
 * SubmitResult values on ticketFlow and responseFlow, issue categories go out on the global
 * EventBus, and ticket details go out on a new flow created for each call. Callers must already be
 * collecting before a response arrives, because these shared flows replay nothing.
 */
package support.tickets

import app.api.PartnerApi
import app.base.PaginatedResponseModel
import app.config2.ResultHolder
import app.network.ApiExecutor
import app.network.RetryingCallback
import app.network.SubmitResult
import com.ixlevio.fastag.model.SuccessMessageResponse
import com.ixlevio.helpdesk.models.IssueCategoryModelResponse
import com.ixlevio.helpdesk.models.ReopenTicketRequestModel
import com.ixlevio.helpdesk.models.SupportCommentPostRequestModel
import com.ixlevio.helpdesk.models.SupportFeedbackRequestBody
import com.ixlevio.helpdesk.models.SupportIssueTicketDetailsResponseModel
import com.ixlevio.helpdesk.models.SupportTicketResponseModel
import errors.AppException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call

class SupportTicketRepository(
    httpApiService: PartnerApi,
    defaultDispatcher: CoroutineDispatcher
) {

    /**
     * Anyone can read this, but only this class can reassign it. Every request method reads it at
     * call time.
     */
    var apiService: PartnerApi = httpApiService
        private set
    val dispatcher: CoroutineDispatcher = defaultDispatcher

    /**
     * Shared scope where getTicket and fetchTicketFlow launch their emissions, since emit suspends
     * and the callbacks cannot.
     */
    private val scope = CoroutineScope(defaultDispatcher)

    // ------------------ Ticket Flow ------------------
    private val ticketChannel = MutableSharedFlow<SubmitResult<SupportTicketResponseModel>>()
    /**
     * A MutableSharedFlow built with no arguments has no replay and no buffer. An emission with no
     * collector is dropped, and one with collectors suspends until each has received it.
     */
    val ticketFlow: SharedFlow<SubmitResult<SupportTicketResponseModel>> = ticketChannel

    // ------------------ Response Flow ------------------
    private val responseChannel = MutableSharedFlow<SubmitResult<SuccessMessageResponse>>()
    /**
     * Carries the outcome of uploadAttachments only.
     */
    val responseFlow: SharedFlow<SubmitResult<SuccessMessageResponse>> = responseChannel

    // ------------------ API calls ------------------

    fun uploadAttachments(
        partMap: HashMap<String, RequestBody>,
        parts: ArrayList<MultipartBody.Part>
    ) {
        // Sends the form fields and files as one multipart request through createSupportTicket.
        // The result arrives later on responseFlow, not as a return value.
        apiService.createSupportTicket(partMap, parts)
            .enqueue(object : RetryingCallback<SuccessMessageResponse>() {
                override fun handleSuccess(call: Call<SuccessMessageResponse>, response: retrofit2.Response<SuccessMessageResponse>) {
                    CoroutineScope(dispatcher).launch {
                        // A missing or mistyped body becomes SubmitResult.Empty rather than an
                        // error, so collectors see three outcomes: Success, Empty and Error.
                        val body = response.body() as? SuccessMessageResponse
                        if (body != null) responseChannel.emit(SubmitResult.Success(body))
                        else responseChannel.emit(SubmitResult.Empty())
                    }
                }

                override fun handleError(call: Call<SuccessMessageResponse>, t: Throwable) {
                    CoroutineScope(dispatcher).launch {
                        // Only the throwable's message is passed on, and it may be null.
                        responseChannel.emit(SubmitResult.Error(t.message))
                    }
                }
            })
    }

    suspend fun fetchIssueCategories() =
        ApiExecutor.execute { apiService.getSupportContactInfo() }

    suspend fun fetchTicketDetails(searchTerm: String) =
        ApiExecutor.execute { apiService.searchKnowledgeBase(searchTerm, 0, 3) }

    suspend fun fetchTicketById(ticketId: Int) =
        ApiExecutor.execute { apiService.getSupportFeedbackStatic(ticketId) }

    // ------------------ Issue Categories with Event for UI ------------------
    fun loadIssueCategories(parentId: Int?, page: Int, pageSize: Int, isFirstCall: Boolean?) {
        // Returns nothing. IssueCategoryCallback posts the outcome on the EventBus and carries
        // isFirstCall into the posted PaginatedResponseModel.
        apiService.getIssueCategories(parentId, page, pageSize).enqueue(IssueCategoryCallback(isFirstCall))
    }

    suspend fun fetchIssueTicket(ticketId: Int) =
        ApiExecutor.execute { apiService.getSupportComments(ticketId) }

    /**
     * Returns a new flow at once, before the request completes. Whichever callback runs fills a
     * single ResultHolder and emits it.
     */
    fun fetchTicketFlow(ticketId: Int): Flow<ResultHolder<Any>> {
        val holder = app.config2.ResultHolder<Any>()
        val channel = MutableSharedFlow<ResultHolder<Any>>()
        apiService.getSupportTicketDetails(ticketId).enqueue(object : RetryingCallback<SupportIssueTicketDetailsResponseModel>() {
            override fun handleSuccess(call: Call<SupportIssueTicketDetailsResponseModel>, response: retrofit2.Response<SupportIssueTicketDetailsResponseModel>) {
                scope.launch {
                    val body = response.body() as? SupportIssueTicketDetailsResponseModel
                    // A null body emits nothing, so a collector gets neither a value nor an error.
                    if (body != null) {
                        holder.value = body.data
                        channel.emit(holder)
                    }
                }
            }
            override fun handleError(call: Call<SupportIssueTicketDetailsResponseModel>, t: Throwable) {
                scope.launch {
                    // Failure sets error on the same holder and leaves value unset.
                    holder.error = t
                    channel.emit(holder)
                }
            }
        })
        return channel
    }

    fun getTicket(subject: String?, type: Int, issueId: Int, description: String?) {
        // Passes type and issueId before subject and description, which differs from this method's
        // own parameter order. The last three arguments are fixed for every call.
        PartnerApi.DefaultArguments.getSupportTicketsWithDefaults(apiService, type, issueId, subject, description, false, 16, null)
            .enqueue(object : RetryingCallback<SupportTicketResponseModel>() {
            override fun handleSuccess(call: Call<SupportTicketResponseModel>?, response: retrofit2.Response<SupportTicketResponseModel>?) {
                scope.launch {
                    val body = response?.body() as? SupportTicketResponseModel
                    if (body != null) ticketChannel.emit(SubmitResult.Success(body))
                    else ticketChannel.emit(SubmitResult.Empty())
                }
            }
            override fun handleError(call: Call<SupportTicketResponseModel>?, t: Throwable?) {
                scope.launch {
                    ticketChannel.emit(SubmitResult.Error(t?.message))
                }
            }
        })
    }

    /**
     * Nested rather than inner, so it holds no reference to the repository. It reports only
     * through EventBus.getDefault(), and a string key distinguishes success from failure.
     */
    class IssueCategoryCallback(private val isFirstCall: Boolean?) : RetryingCallback<IssueCategoryModelResponse>() {
        override fun handleError(call: Call<IssueCategoryModelResponse>?, t: Throwable?) {
            // Failure posts the throwable's message, possibly null, under the failed key.
            EventBus.getDefault().post(AppException("support_issue_category_received_failed", t?.message))
        }
        override fun handleSuccess(call: Call<IssueCategoryModelResponse>?, response: retrofit2.Response<IssueCategoryModelResponse>?) {
            // A null response, a null body or a body of another type ends here without posting any
            // event.
            val body = (response?.body() as? IssueCategoryModelResponse) ?: return
            // Null data also posts nothing. Otherwise the list and isFirstCall are wrapped
            // together in a PaginatedResponseModel.
            body.data?.let { list ->
                EventBus.getDefault().post(
                    AppException(
                        "support_issue_category_received_success",
                        PaginatedResponseModel(isFirstCall, list)
                    )

                )
            }
        }
    }

    /**
     * Like the other suspend calls, returns whatever ApiExecutor.execute produces.
     */
    suspend fun postComment(id: Int, body: SupportCommentPostRequestModel) =
        ApiExecutor.execute { apiService.addSupportComment(id, body) }

    suspend fun submitFeedback(ticketId: Int, rating: SupportFeedbackRequestBody) =
        ApiExecutor.execute { apiService.submitSupportFeedback(ticketId, rating) }

    suspend fun reopenTicket(ticketId: Int, body: ReopenTicketRequestModel) =
        ApiExecutor.execute { apiService.reopenSupportTicket(ticketId, body) }
}
