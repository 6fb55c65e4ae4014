/*
 * Drives an alert's detail screen: it pages the alert's comments, posts new comments and loads the
 * alert's video data, all through the injected AlertsRepository. Comment requests go out as plain
 * repository calls, and their outcomes come back on repository flows (commentFlow,
 * addCommentFlow). Coroutines in viewModelScope collect those flows and turn each result into
 * LiveData or toasts. setCommentable must run first, because fetchPage and addComment send nothing
 * while the id or type is null. Video data instead comes straight back from a suspending call and
 * is posted from the injected dispatcher.
 */
package alerts.subscriptions

import alerts.AlertsRepository
import alerts.ui.adapters.AlertCommentsAdapter
import alerts.ui.adapters.AlertDataAdapter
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
import app.network.SubmitResult
import app.ui.extensions.getAppString
import app.util.showShortToast
import app.util.showShortToastRes
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailAddCommentResponseModel
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailCommentsListResponse
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailCommentsModel
import com.ixlevio.alertsAndSubscriptions.model.AlertVideoResponseModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AlertDetailViewModel : PaginatedViewModel() {

    @Inject
    lateinit var alertsAndSubscriptionRepository:AlertsRepository

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher


    init{
        // Injection runs in init, so both lateinit repository and dispatcher fields are set before
        // any method here can touch them.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }
    private var commentableId: Int? = null
    private var commentableType: String? = null
    /**
     * Collector of commentFlow started by the most recent fetchPage; it is kept so the next page
     * can cancel it before starting its own.
     */
    private var commentsJob: Job? = null

    /**
     * Exposed read-only, but loadComments casts it back to MutableLiveData to set each page
     * together with its first-page flag.
     */
    val commentsList : LiveData<PaginatedResponseModel<AlertDetailCommentsModel>> = SingleEventLiveData()
    val commentAdded: LiveData<Boolean> = SingleEventLiveData()
    val paginator by lazy { createPaginator() }
    val comments by lazy { createComments() }

    private val videoData = MutableLiveData<AlertVideoResponseModel>()
    val videoLiveData: LiveData<AlertVideoResponseModel> = videoData


    private fun createComments(): AlertDataAdapter {
        return AlertDataAdapter(ArrayList<Any>(), true)
    }

    override fun getPageSize(): Int {
        return 50 // 50 comments at a time
    }


    override fun getAdapter(): PaginatedAdapter? {
        return paginator
    }


    override fun hasMorePages(): Boolean {
        // totalItems holds only the size of the last page, so a full page means there may be more:
        // 50 comments gives true, 37 gives false.
        return totalItems >= getPageSize()
    }

    override fun fetchPage(startIndex: Int, endIndex: Int, isFirstpage: Boolean) {
        // The collector starts before the request is sent, so it is ready for the result and tags
        // it with this call's isFirstpage flag.
        loadComments(isFirstpage)
        commentableId?.let { id ->
            commentableType?.let { type ->
                alertsAndSubscriptionRepository.fetchComments(id, type, startIndex, endIndex)
            }
        }
    }

    private fun loadComments(isFirstPage: Boolean) {
        commentsJob?.cancel()
        commentsJob = viewModelScope.launch {
            alertsAndSubscriptionRepository.commentFlow.collect{ result ->
                if (result is SubmitResult.Success<*>) {
                    val data = (result.data as AlertDetailCommentsListResponse).data
                    data?.commentsList?.let {
                        // Recorded for hasMorePages; an empty list sets it to 0, which ends
                        // paging.
                        totalItems = it.size
                        (commentsList as MutableLiveData<PaginatedResponseModel<AlertDetailCommentsModel>>)
                            .setValue(PaginatedResponseModel(isFirstPage, it))
                    }
                }
                if (result is SubmitResult.Failure) {
                    val errorMsg = result.message
                    result.finish()
                    showShortToast(errorMsg)
                }
                if (result is SubmitResult.Error) {
                    result.code?.let { showShortToastRes(it) }
                }
            }
        }
    }

    fun loadAlertVideo(alertId: String, alertType: String) {
        viewModelScope.launch(defaultDispatcher) {
            // The response data of this call is read as the video model; a null model posts
            // nothing.
            val result = alertsAndSubscriptionRepository.fetchAlertCounts(alertId, alertType)
            if(result is ApiResult.ResourceSuccess){
                val videoResponseModel = result.data as AlertVideoResponseModel?
                videoResponseModel?.let {
                    // This coroutine runs on the injected dispatcher rather than the main thread,
                    // hence postValue instead of setValue.
                    videoData.postValue(videoResponseModel)
                }
            }
            if(result is ApiResult.Failure){
                // The failure message is shown when present; otherwise the error body is parsed,
                // and a toast appears only if a message can be extracted.
                result.message?.let {message ->
                    showShortToast(message)
                }?: ErrorParser.extractErrorMessage(result.body)?.let {
                    showShortToast(it)
                }
            }
            if(result is ApiResult.ApiError){
                result.code?.let {
                    // The error code is used as a string resource id and resolved to text before
                    // the toast.
                    val msg = getAppString(it)
                    showShortToast(msg)
                }
            }
        }
    }

    private fun createPaginator(): AlertCommentsAdapter {
        return AlertCommentsAdapter()
    }

    /**
     * Collects addCommentFlow for as long as viewModelScope lives. commentAdded becomes true only
     * when the response has success == true. A null or false flag, an Error or a Failure all give
     * false.
     */
    fun observeCommentAdded() {
        viewModelScope.launch {
            alertsAndSubscriptionRepository.addCommentFlow.collect{ result ->
                if (result is SubmitResult.Success<*>) {
                    val model = result.data as AlertDetailAddCommentResponseModel
                    (commentAdded as MutableLiveData<Boolean>).setValue(model.success == true)
                }
                if(result is SubmitResult.Error){
                    val code = result.code
                    (commentAdded as MutableLiveData<Boolean>).setValue(false)
                    code?.let { showShortToastRes(it) }
                }
                if(result is SubmitResult.Failure){
                    val message = result.message
                    result.finish()
                    (commentAdded as MutableLiveData<Boolean>).setValue(false)
                    showShortToast(message)
                }
            }
        }
    }

    fun addComment(comment: String) {
        // Without a prior setCommentable both values are null, so the comment is dropped with no
        // request and no commentAdded event.
        commentableId?.let { id ->
            commentableType?.let { type ->
                alertsAndSubscriptionRepository.addComment(id, type, comment)
            }
        }
    }

    fun setCommentable(id: Int, type: String) {
        this.commentableId = id
        this.commentableType = type
    }
}
