/*
 * Loads a ticket's comments and posts new ones, publishing results through LiveData. fetchComments
 * puts the nested data list of the ticket response into comments. postComment signals true on
 * postResult once the server returns data. Neither method refreshes the other, so a caller that
 * wants a new comment listed must fetch again.
 */
package app.binding.setters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.ui.extensions.getAppString
import app.util.ToastUtils
import com.ixlevio.helpdesk.models.SupportCommentPostRequestModel
import com.ixlevio.helpdesk.models.SupportTicketComment
import javax.inject.Inject
import kotlinx.coroutines.launch
import support.tickets.SupportTicketRepository

class TicketCommentsViewModel : ViewModel() {

    @Inject
    lateinit var helpdeskSupportRepository: SupportTicketRepository

    private val mutableComments = MutableLiveData<List<SupportTicketComment>>()
    val comments: LiveData<List<SupportTicketComment>> = mutableComments

    private val mutablePostResult = MutableLiveData<Boolean>()
    val postResult: LiveData<Boolean> = mutablePostResult

    init {
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    fun fetchComments(ticketId: Int) {
        viewModelScope.launch {
            val result = helpdeskSupportRepository.fetchIssueTicket(ticketId)
            if (result is ApiResult.ResourceSuccess) {
                val response = result.data
                // A success whose body or inner list is null leaves comments unchanged rather than
                // posting an empty list.
                if(response?.data!=null) {
                    mutableComments.postValue(response.data)
                }
            }
            if (result is ApiResult.ApiError) {
                ToastUtils.showShortToast(
                    getAppString(
                        result.messageResId ?: AppResourceIds.defaultErrorMessage
                    )
                )
            }
        }
    }

    fun postComment(ticketId: Int, commentText: String) {
        viewModelScope.launch {
            val request = SupportCommentPostRequestModel(body = commentText)
            val result = helpdeskSupportRepository.postComment(ticketId, request)
            // Only a success with non-null data posts anything; failures and empty successes post
            // no false value and show no toast, so this method never sets postResult to false.
            if (result is ApiResult.ResourceSuccess) {
                val response = result.data
                if(response?.data!=null) {
                    mutablePostResult.postValue(true)
                }
            }
        }
    }
}
