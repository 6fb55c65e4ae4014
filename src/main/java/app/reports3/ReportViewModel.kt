/*
 * Wraps the report endpoints of PartnerApi and turns each asynchronous Retrofit callback into a
 * SubmitResult that observers can watch. Five of the requests enqueue a call and, when it
 * completes, launch a coroutine on defaultDispatcher that emits Success with the body, Failure
 * when the body is null, or Error with the throwable's message on that request's own SharedFlow.
 * The email request instead writes its result straight into a LiveData from the callback. The file
 * download suspends on the IO dispatcher and hands the response back to the caller.
 */
package app.reports3

import com.ixlevio.newReports.model.ReportDownloadFileResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.PartnerApi
import app.network.RetryingCallback
import app.network.SubmitResult
import com.ixlevio.newReports.model.FilterResponse
import com.ixlevio.newReports.model.GenerateReportRequestModel
import com.ixlevio.newReports.model.GenerateRequestResponse
import com.ixlevio.newReports.model.RecentReportsResponse
import com.ixlevio.newReports.model.ReportDetailModel
import com.ixlevio.newReports.model.ReportEmailRequestModel
import com.ixlevio.newReports.model.ReportEmailResponseModel
import com.ixlevio.newReports.model.ReportListModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * defaultDispatcher only runs the coroutines that emit callback results; the file download always
 * switches to Dispatchers.IO instead.
 */
class ReportViewModel constructor(val httpApiService : PartnerApi, val defaultDispatcher : CoroutineDispatcher) {

    /**
     * With default settings a MutableSharedFlow has no replay and no buffer. emit therefore
     * suspends until every current collector has taken the value, and a result emitted while
     * nobody collects is lost, so collect the flow before calling its fetch method.
     */
    private val generateChannel = MutableSharedFlow<SubmitResult<GenerateRequestResponse>>()
    val generateFlow: SharedFlow<SubmitResult<GenerateRequestResponse>> = generateChannel
    private val recentChannel = MutableSharedFlow<SubmitResult<RecentReportsResponse>>()
    val recentFlow: SharedFlow<SubmitResult<RecentReportsResponse>> = recentChannel
    private val listChannel = MutableSharedFlow<SubmitResult<ReportListModel>>()
    val listFlow: SharedFlow<SubmitResult<ReportListModel>> = listChannel

    /**
     * The nullable payload type follows the Call type, but the success path below only ever emits
     * a non-null body.
     */
    private val filterChannel = MutableSharedFlow<SubmitResult<FilterResponse?>>()
    val filterFlow: SharedFlow<SubmitResult<FilterResponse?>> = filterChannel

    /**
     * Unlike the flows, LiveData keeps its latest value, so an observer that attaches late still
     * receives the last email result.
     */
    private val responseLiveData : MutableLiveData<SubmitResult<ReportEmailResponseModel>> = MutableLiveData()
    val liveData: LiveData<SubmitResult<ReportEmailResponseModel>> = responseLiveData

    private val detailChannel = MutableSharedFlow<SubmitResult<ReportDetailModel>>()
    val detailFlow: SharedFlow<SubmitResult<ReportDetailModel>> = detailChannel

    /**
     * Retrofit leaves body() null for a non-2xx status, so an HTTP error becomes Failure while
     * only transport errors or exceptions become Error.
     */
    fun fetchReportDetail(reportId: Int) {
        httpApiService.getReportHeaders(reportId).enqueue(object :
            Callback<ReportDetailModel> {
            override fun onFailure(call: Call<ReportDetailModel>, t: Throwable) {
                // emit is a suspend function and the callback is not, so a fresh scope is created
                // just to deliver this one value.
                CoroutineScope(defaultDispatcher).launch {
                    detailChannel.emit(SubmitResult.Error(t.message))
                }
            }

            override fun onResponse(call: Call<ReportDetailModel>, response: Response<ReportDetailModel>) {
                CoroutineScope(defaultDispatcher).launch {
                    if (response.body() != null)
                        // The second body() call returns the same object that was checked for null
                        // on the line above.
                        detailChannel.emit(SubmitResult.Success(response.body()!!))
                    else
                        detailChannel.emit(SubmitResult.Failure())
                }
            }
        })

    }

    fun fetchFilters(reportId: Int) {
        httpApiService.getReportFilters(reportId).enqueue(object : Callback<FilterResponse?>{
            override fun onFailure(call: Call<FilterResponse?>, t: Throwable) {
                CoroutineScope(defaultDispatcher).launch {
                    filterChannel.emit(SubmitResult.Error(t.message))
                }
            }

            override fun onResponse(call: Call<FilterResponse?>, response: Response<FilterResponse?>) {
                CoroutineScope(defaultDispatcher).launch {
                    if(response.body() != null)
                        filterChannel.emit(SubmitResult.Success(response.body()!!))
                    else
                        filterChannel.emit(SubmitResult.Failure())
                }
            }

        })
    }

    /**
     * Calls getReports and publishes on listFlow; fetchReportList below pairs getRecentReports
     * with recentFlow.
     */
    fun fetchRecentReports() {
        httpApiService.getReports().enqueue(object : RetryingCallback<ReportListModel>() {
            // RetryingCallback passes nullable arguments, hence the safe calls on t and response.
            override fun handleError(call: Call<ReportListModel>?, t: Throwable?) {
                CoroutineScope(defaultDispatcher).launch {
                    // If t is null, the Error carries a null message.
                    listChannel.emit(SubmitResult.Error(t?.message))
                }
            }

            override fun handleSuccess(call: Call<ReportListModel>?, response: retrofit2.Response<ReportListModel>?) {
                CoroutineScope(defaultDispatcher).launch {
                    if (response?.body() != null)
                        listChannel.emit(SubmitResult.Success(response.body()!!))
                    else
                        listChannel.emit(SubmitResult.Failure())
                }
            }

        })
    }

    /**
     * The request model is sent unchanged, and the outcome goes to generateFlow.
     */
    fun generateReport(reportRequest : GenerateReportRequestModel) {
        httpApiService.runAlertReport(reportRequest).enqueue(object : RetryingCallback<GenerateRequestResponse>() {
            override fun handleError(call: Call<GenerateRequestResponse>?, t: Throwable?) {
                CoroutineScope(defaultDispatcher).launch {
                    generateChannel.emit(SubmitResult.Error(t?.message))
                }
            }

            override fun handleSuccess(call: Call<GenerateRequestResponse>?, response: retrofit2.Response<GenerateRequestResponse>?) {
                CoroutineScope(defaultDispatcher).launch {
                    if (response?.body() != null)
                        generateChannel.emit(SubmitResult.Success(response.body()!!))
                    else
                        generateChannel.emit(SubmitResult.Failure())
                }
            }

        })
    }

    /**
     * reportType and page go straight into the call. Every page's result goes to the same
     * recentFlow, so collectors must tell responses apart themselves.
     */
    fun fetchReportList(reportType: Int, page: Int) {
        httpApiService.getRecentReports(reportType, page).enqueue(object : RetryingCallback<RecentReportsResponse>() {
            override fun handleError(call: Call<RecentReportsResponse>?, t: Throwable?) {
                CoroutineScope(defaultDispatcher).launch {
                    recentChannel.emit(SubmitResult.Error(t?.message))
                }
            }

            override fun handleSuccess(call: Call<RecentReportsResponse>?, response: retrofit2.Response<RecentReportsResponse>?) {
                CoroutineScope(defaultDispatcher).launch {
                    if (response?.body() != null)
                        recentChannel.emit(SubmitResult.Success(response.body()!!))
                    else
                        recentChannel.emit(SubmitResult.Failure())
                }
            }

        })
    }

    // Executes the file request synchronously on the IO dispatcher; null if it fails.
    suspend fun fetchReportSync(fileType: String, reportRunId: String): Response<ReportDownloadFileResponse>? =
        withContext(Dispatchers.IO) {
            try {
                // execute() blocks the current thread until the response arrives, which is why
                // this runs inside withContext(Dispatchers.IO).
                httpApiService.getReportRunFile(fileType, reportRunId).execute()
            } catch (e: Exception) {
                // Any exception, including one from an I/O failure, is swallowed here. A non-2xx
                // status does not throw and comes back as a Response, so callers must also check
                // isSuccessful.
                null
            }
        }

    fun sendReportEmail(requestBody: ReportEmailRequestModel) {
        httpApiService.sendReportEmail(requestBody).enqueue(object : Callback<ReportEmailResponseModel?> {
            override fun onFailure(call: Call<ReportEmailResponseModel?>, t: Throwable) {
                // setValue must run on the main thread, so this assumes Retrofit delivers the
                // callback on Android's main thread, as it does by default.
                responseLiveData.value = SubmitResult.Error(t.message)
            }

            override fun onResponse(
                call: Call<ReportEmailResponseModel?>,
                response: Response<ReportEmailResponseModel?>
            ) {
                // A null body, including one from an HTTP error status, is reported as Failure
                // with no message.
                if (response.body() != null)
                    responseLiveData.value = SubmitResult.Success(response.body()!!)
                else
                    responseLiveData.value = SubmitResult.Failure()
            }
        })
    }
}
