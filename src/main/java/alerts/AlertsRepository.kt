/*
 * Wraps the partner API calls for alert subscriptions, alert lists, filters, counts and comments,
 * and hands each result back in one of several ways. Enqueued Retrofit calls go through
 * RetryingCallback, whose handleError and handleSuccess either fill a fresh LiveData of
 * ResultHolder, invoke a caller lambda, post an AlertListEvents on the default EventBus, or emit
 * into a SharedFlow. The suspend methods instead return an ApiResult directly. The shared flows
 * are created with no replay, so a collector must already be subscribed to alertsFlow, commentFlow
 * or addCommentFlow before the matching load call, or that emission is lost.
 */
package alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.PartnerApi
import app.base.PaginatedResponseModel
import app.callback.AlertSourceFilter
import app.config2.ResultHolder
import app.image.AppResourceIds
import app.network.ApiExecutor
import app.network.RetryingCallback
import app.network.ApiResult
import app.network.SubmitResult
import com.ixlevio.alertsAndSubscriptions.model.AlertCountResponseDataModel
import com.ixlevio.alertsAndSubscriptions.model.AlertDataRequestModel
import com.ixlevio.alertsAndSubscriptions.model.AlertDetail
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailAddCommentResponseModel
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailCommentsListResponse
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterListResponse
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterResponse
import com.ixlevio.alertsAndSubscriptions.model.AlertFilters
import com.ixlevio.alertsAndSubscriptions.model.AlertListEvents
import com.ixlevio.alertsAndSubscriptions.model.AlertSettingsListDataRequestModel
import com.ixlevio.alertsAndSubscriptions.model.AlertSubscriptions
import com.ixlevio.alertsAndSubscriptions.model.AlertsResponseModel
import com.ixlevio.alertsAndSubscriptions.model.BatchAlertCountDataRequestModel
import com.ixlevio.alertsAndSubscriptions.model.CreateOrUpdateAlertSubscriptionsModel
import com.ixlevio.alertsAndSubscriptions.model.RequestSuccessDataResponse
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionResponseDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import java.util.HashMap

/**
 * The dispatcher is used both for the class-level scope and for the one-off scopes created in the
 * comment callbacks.
 */
class AlertsRepository(
    httpApiService: PartnerApi,
    val defaultDispatcher: CoroutineDispatcher
) {
    val apiService: PartnerApi = httpApiService
    /**
     * The callback overrides are not suspending, so emissions into alertsSharedFlow are launched
     * in this scope on defaultDispatcher.
     */
    private val scope = CoroutineScope(defaultDispatcher)
    /**
     * Default MutableSharedFlow settings mean zero replay: with no active collector, an emitted
     * result is dropped.
     */
    private val alertsSharedFlow = MutableSharedFlow<SubmitResult<AlertsResponseModel?>>()
    val alertsFlow: SharedFlow<SubmitResult<AlertsResponseModel?>> = alertsSharedFlow

    /**
     * Each call builds its own LiveData and ResultHolder, and the LiveData gets at most one value,
     * set from the callback.
     */
    fun fetchSubscriptions(topicId: Int, isEditing: Boolean): LiveData<ResultHolder<SubscriptionResponseDataModel>> {
        val liveData = MutableLiveData<ResultHolder<SubscriptionResponseDataModel>>()
        val response = ResultHolder<SubscriptionResponseDataModel>()

        // isEditing chooses the endpoint: true asks for the edit form of topicId, false for the
        // new-subscription form.
        val request = if(isEditing) {
            apiService.getEditSubscriptionTopic(topicId)
        } else {
            apiService.getNewSubscriptionTopic(topicId)
        }

        request.enqueue(object : RetryingCallback<SubscriptionResponseDataModel>() {
            override fun handleError(call: Call<SubscriptionResponseDataModel>, t: Throwable) {
                response.setError(t)
                // setValue is main-thread only, so this relies on the callback being delivered on
                // the main thread.
                liveData.value = response
            }

            override fun handleSuccess(
                call: Call<SubscriptionResponseDataModel>,
                resp: Response<SubscriptionResponseDataModel>
            ) {
                // A successful response with a null body sets nothing, so observers see no value
                // at all rather than an error.
                resp?.body()?.let {
                    response.setValue(it)
                    liveData.value = response
                }
            }
        })

        return liveData;
    }

    /**
     * Wraps the single subscription in a one-element list, as the create/update request model
     * expects a list.
     */
    fun subscribeAlert(alertSubscriptions: AlertSubscriptions): LiveData<ResultHolder<RequestSuccessDataResponse>> {
        val liveData = MutableLiveData<ResultHolder<RequestSuccessDataResponse>>()
        val response = ResultHolder<RequestSuccessDataResponse>()
        val jsonObject = CreateOrUpdateAlertSubscriptionsModel(arrayListOf(alertSubscriptions))

        // An existing id means the subscription is updated; for example id = null sends a create
        // request, id = 7 sends an update.
        val request = if (alertSubscriptions.id != null) apiService.updateAlertSubscription(jsonObject) else apiService.createAlertSubscription(jsonObject)

        request.enqueue(object : RetryingCallback<RequestSuccessDataResponse>() {
            override fun handleError(call: Call<RequestSuccessDataResponse>, t: Throwable) {
                response.setError(t)
                liveData.setValue(response)
            }

            override fun handleSuccess(
                call: Call<RequestSuccessDataResponse>,
                resp: Response<RequestSuccessDataResponse>
            ) {
                resp?.body()?.let {
                    response.setValue(it)
                    liveData.setValue(response)
                }
            }
        })


        return liveData;
    }

    /**
     * Sends the id to deleteSubscriptionTopic and publishes the RequestSuccessDataResponse or the
     * error through the returned LiveData, in the same way as subscribeAlert.
     */
    fun getAlertDetail(id: Long): LiveData<ResultHolder<RequestSuccessDataResponse>> {
        val liveData = MutableLiveData<ResultHolder<RequestSuccessDataResponse>>()
        val response = ResultHolder<RequestSuccessDataResponse>()
        apiService.deleteSubscriptionTopic(id)
            .enqueue(object : RetryingCallback<RequestSuccessDataResponse>() {
                override fun handleError(call: Call<RequestSuccessDataResponse>, t: Throwable) {
                    response.setError(t)
                    liveData.setValue(response)
                }
                override fun handleSuccess(
                    call: Call<RequestSuccessDataResponse>,
                    resp: Response<RequestSuccessDataResponse>
                ) {
                    resp?.body()?.let {
                        response.setValue(it)
                        liveData.setValue(response)
                    }
                }
            })
        return liveData
    }

    /**
     * Nothing is returned; results reach subscribers as AlertListEvents on the default EventBus,
     * and itemCount receives the number of items in the returned list.
     */
    fun fetchAlertList(
        dataRequestModel: AlertDataRequestModel?,
        isForResetValues : Boolean?,
        itemCount: (Int) -> Unit
    ) {
        apiService.fetchAlerts(dataRequestModel).enqueue(object : RetryingCallback<List<AlertDetail>>() {
            override fun handleError(call: Call<List<AlertDetail>>, t: Throwable) {
                // On failure only the error event is posted, with the throwable's message, and
                // itemCount is not called.
                EventBus.getDefault().post(AlertListEvents("alert_list_received_failed", t?.message))
            }

            override fun handleSuccess(call: Call<List<AlertDetail>>, response: Response<List<AlertDetail>>) {
                response?.body()?.let {
                    // isForResetValues is passed along unchanged with the list, and itemCount runs
                    // only after the event is posted and only when the body is non-null.
                    EventBus.getDefault().post(AlertListEvents("alert_detail_list_received", PaginatedResponseModel(isForResetValues,it)))
                    itemCount(it.size)
                }

            }
        })
    }

    /**
     * Success and failure go to different places: success invokes the lambda, possibly with null
     * when the body or its filterData is missing, while failure posts an EventBus event and never
     * invokes the lambda.
     */
    fun fetchAlertFilters(id : Long,  alertFiltersResponseCallback : (AlertFilters?) -> Unit){
        apiService.getAlertFilter(id).enqueue(object : RetryingCallback<AlertFilterResponse>()  {
            override fun handleError(call: Call<AlertFilterResponse>, t: Throwable) {
                EventBus.getDefault().post(AlertListEvents("alert_filters_received_failed",t ))
            }
            override fun handleSuccess(
                call: Call<AlertFilterResponse>,
                response: Response<AlertFilterResponse>
            ) {
                alertFiltersResponseCallback.invoke(response?.body()?.filterData)
            }
        })
    }

    /**
     * One ResultHolder carries either outcome to the lambda; a successful response with a null
     * body is passed on as a null value rather than an error.
     */
    fun fetchAlertFilterList(field: String?,queryMap: HashMap<String,List<Long>>?,alertFiltersListResponseCallback : (ResultHolder<AlertFilterListResponse>) -> Unit){
        val res = ResultHolder<AlertFilterListResponse>()

        apiService.getAlertAutoComplete(
            field,
            queryMap
        ).enqueue(object : RetryingCallback<AlertFilterListResponse>() {
            override fun handleError(call: Call<AlertFilterListResponse>, t: Throwable) {
                res.setError(t)
                alertFiltersListResponseCallback.invoke(res)
            }

            override fun handleSuccess(call: Call<AlertFilterListResponse>, response: Response<AlertFilterListResponse>) {
                res.setValue(response?.body())
                alertFiltersListResponseCallback.invoke(res)
            }
        })
    }

    /**
     * Both a failed call and a null body emit SubmitResult.Empty, so collectors of alertsFlow
     * cannot tell a failure from having no reports.
     */
    fun loadAlerts() {
        apiService.getAlertReports().enqueue(object : RetryingCallback<AlertsResponseModel>() {
            override fun handleError(call: Call<AlertsResponseModel>, t: Throwable) {
                scope.launch {
                    alertsSharedFlow.emit(SubmitResult.Empty())
                }
            }

            override fun handleSuccess(call: Call<AlertsResponseModel>, response: Response<AlertsResponseModel>) {
                scope.launch {
                    // The body is read a second time below; the let block only runs when that
                    // second read is non-null.
                    if (response?.body() == null)
                        alertsSharedFlow.emit(SubmitResult.Empty())
                    else
                        response.body()?.let {
                            alertsSharedFlow.emit(SubmitResult.Success(it))
                        }
                }
            }

        })
    }

    /**
     * Note the argument order: deviceId goes first and alertId second to getAlertVideo.
     */
    suspend fun fetchAlertCounts(alertId: String?, deviceId: String?) = ApiExecutor.execute {
        apiService.getAlertVideo(deviceId, alertId)
    }

    suspend fun fetchAlertSettings(dataRequestModel: AlertSettingsListDataRequestModel?) = ApiExecutor.execute {
        apiService.listSubscriptionSettings(dataRequestModel)
    }

    /**
     * Maps the direct response: a successful response with a body gives ResourceSuccess, a
     * successful one without a body gives ApiError(), an unsuccessful one gives Failure with the
     * HTTP message, and any thrown exception gives ApiError with the generic error resource.
     */
    suspend fun fetchBatchAlertCount(dataRequestModel: BatchAlertCountDataRequestModel?) : ApiResult<AlertCountResponseDataModel>?{
        try {
            val request = apiService.getBatchAlertCount(dataRequestModel)

            if(request?.isSuccessful==true){
                request.body()?.let {
                    return ApiResult.ResourceSuccess(it)
                } ?: return ApiResult.ApiError()
            } else{
                // If the response itself is null, run is skipped and the method returns null,
                // which is why the return type is nullable.
                return request?.run {
                    ApiResult.Failure(request.message())
                }
            }
        }
        catch (e: Exception){
            return ApiResult.ApiError(resId = AppResourceIds.genericError)
        }

    }

    /**
     * Uses the same result mapping as fetchBatchAlertCount, except that a null response falls back
     * to ApiError, so the result is never null.
     */
    suspend fun fetchSubscriptionEntities(entityType: String?, queryMap: HashMap<String,Any>?) : ApiResult<AlertSourceFilter>{
        val requestMap = HashMap<String,Any>()

        // Each filter is sent as a "conditions[key]" query entry.
        queryMap?.let {
            // Example: a queryMap of {"site": [1, 2]} becomes the single entry "conditions[site]"
            // -> [1, 2]; a null queryMap sends an empty map.
            it.forEach{ item ->
                requestMap["conditions[" + item.key + "]"] = item.value
            }
        }

        try {
            val request = apiService.getAutoCompleteEntities(entityType, true, requestMap)
            if(request?.isSuccessful==true){
                request.body()?.let {
                    // The entity type is kept alongside the returned list so the caller can tell
                    // which filter the entities belong to.
                    return ApiResult.ResourceSuccess(AlertSourceFilter(entityType, it.entityResultList))
                } ?: return ApiResult.ApiError()
            } else{
                return request?.run {
                    ApiResult.Failure(request.message())
                } ?: ApiResult.ApiError()
            }
        }
        catch (e: Exception){
            return ApiResult.ApiError(resId = AppResourceIds.genericError)
        }
    }

    /**
     * Has zero replay like alertsSharedFlow: collect commentFlow before calling fetchComments.
     */
    private var commentSharedFlow = MutableSharedFlow<SubmitResult<AlertDetailCommentsListResponse>>()
    val commentFlow: SharedFlow<SubmitResult<AlertDetailCommentsListResponse>> = commentSharedFlow

    /**
     * Unlike loadAlerts, errors are reported as SubmitResult.Error with the throwable's message,
     * while a null body still gives Empty; each emission runs in a new scope on defaultDispatcher.
     */
    fun fetchComments(alertId: Int, commentableType: String, page: Int, limit: Int) {
        apiService.getAlertComments(alertId,commentableType,page, limit).enqueue(object : RetryingCallback<AlertDetailCommentsListResponse>() {
            override fun handleError(call: Call<AlertDetailCommentsListResponse>, t: Throwable) {
                CoroutineScope(defaultDispatcher).launch {
                    commentSharedFlow.emit(SubmitResult.Error(t?.message))
                }
            }

            override fun handleSuccess(
                call: Call<AlertDetailCommentsListResponse>,
                resp: Response<AlertDetailCommentsListResponse>
            ) {
                CoroutineScope(defaultDispatcher).launch {
                    if (resp?.body() == null) {
                        commentSharedFlow.emit(SubmitResult.Empty())
                    } else {
                        resp?.body()?.let {
                            commentSharedFlow.emit(SubmitResult.Success(it))
                        }
                    }
                }
            }
        })
    }


    /**
     * Has zero replay, so a collector of addCommentFlow must be active before addComment is
     * called.
     */
    private var addCommentSharedFlow = MutableSharedFlow<SubmitResult<AlertDetailAddCommentResponseModel>>()
    val addCommentFlow: SharedFlow<SubmitResult<AlertDetailAddCommentResponseModel>> = addCommentSharedFlow

    /**
     * Mirrors fetchComments: a failure emits Error with the message, a null body emits Empty, and
     * a body emits Success.
     */
    fun addComment(alertId: Int, commentableType: String, comment: String) {
        apiService.addAlertComment(alertId,commentableType,comment).enqueue(object : RetryingCallback<AlertDetailAddCommentResponseModel>() {
            override fun handleError(call: Call<AlertDetailAddCommentResponseModel>, t: Throwable) {
                CoroutineScope(defaultDispatcher).launch {
                    addCommentSharedFlow.emit(SubmitResult.Error(t?.message))
                }
            }

            override fun handleSuccess(
                call: Call<AlertDetailAddCommentResponseModel>,
                resp: Response<AlertDetailAddCommentResponseModel>
            ) {
                CoroutineScope(defaultDispatcher).launch {
                    if (resp?.body() == null) {
                        addCommentSharedFlow.emit(SubmitResult.Empty())
                    } else {
                        resp?.body()?.let {
                            addCommentSharedFlow.emit(SubmitResult.Success(it))
                        }
                    }
                }
            }
        })
    }
}
