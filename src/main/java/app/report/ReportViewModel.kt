/*
 * Builds report requests from a vendor id, an optional time range, an email address and a format,
 * sends them to the injected reportRepository, and turns results from its generateFlow into values
 * on its liveData or into toasts. The reportRepository field is lateinit and is filled by
 * injection in init, so every public method depends on that injection having run. generateReport
 * starts collection once before the request is sent, and screens read the outcomes through
 * getReports.
 */
package app.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection2.AppComponentHolder
import app.ui.extensions.millisToSeconds
import app.util.ToastUtils
import app.network.SubmitResult as ResultOf
import app.reports3.ReportViewModel as ReportRepository
import com.ixlevio.newReports.model.GenerateReportRequestModel
import com.ixlevio.newReports.model.ReportEmailRequestModel
import com.ixlevio.newReports.model.ReportEmailResponseModel
import kotlinx.coroutines.launch
import java.util.HashMap

class ReportViewModel() : ViewModel(){

    init {
        AppComponentHolder.instance.commonComponent.inject(this)
    }

    private val startTimeKey: String = "start_time"
    private val endTimeKey: String = "end_time"
    private val emailAddressesKey: String = "email_addresses"
    private val fileTypeKey: String = "file_type"

    lateinit var reportRepository: ReportRepository

    private fun buildEmailParams(toEmailAddress:String?, format:String?): HashMap<String, String?> {
        return HashMap(mutableMapOf<String, String?>().apply {
            put(emailAddressesKey, toEmailAddress)
            put(fileTypeKey, format)
        })
    }
    /**
     * Null bounds stay as null entries rather than being dropped, so both time keys are always
     * present in the map.
     */
    private fun buildTimeParams(startTime:Long?, endTime:Long?): HashMap<String, Long?> {
        return HashMap(mutableMapOf<String, Long?>().apply {
            put(startTimeKey, startTime?.millisToSeconds())
            put(endTimeKey, endTime?.millisToSeconds())
        })
    }

    /**
     * Set on the first call and never reset, so at most one collector runs for the ViewModel's
     * lifetime. Repeated generateReport calls therefore do not stack up collectors.
     */
    private var observingReports = false

    private fun observeReports(){
        if (observingReports) return
        observingReports = true
        // The collector runs until viewModelScope is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            reportRepository.generateFlow.collect {
                if(it is ResultOf.Success){
                    val response = it.data!!
                    // A null isScheduled counts as not scheduled and leads to Failure on liveData.
                    if(response.isScheduled == true){
                        (reportRepository.liveData as? MutableLiveData<ResultOf<ReportEmailResponseModel>>)
                            ?.setValue(ResultOf.Success(ReportEmailResponseModel(response.isScheduled)))
                    }else{
                        (reportRepository.liveData as MutableLiveData<ResultOf<ReportEmailResponseModel>>)
                            .setValue(ResultOf.Failure())
                    }
                }
                if(it is ResultOf.Error){
                    // The message is read before clearError is called, so the text is kept for the
                    // toast even after the error is cleared.
                    val message = it.message
                    it.clearError()
                    message?.let{ msg ->
                        ToastUtils.showLongToast(msg)
                    }
                }

                // When a code is present, it is passed as a resource to a short toast; a Failure
                // without a code shows nothing.
                if (it is ResultOf.Failure) {
                    it.code?.let { it1 -> ToastUtils.showShortToastRes(it1) }
                }
            }
        }
    }


    fun generateReport(vendorId: Int,
                       startTime: Long?,
                       endTime: Long?,
                       toEmailAddress: String?,
                       reportFormat: String?){

        // Collection is started before the request goes out, so generateFlow already has a
        // collector when the request is sent.
        observeReports()
        val timeParams = buildTimeParams(startTime, endTime)
        val emailParams = buildEmailParams(toEmailAddress, reportFormat)

        reportRepository.generateReport(
            GenerateReportRequestModel(
                vendorId, false,
                timeParams as HashMap<String, Any>, emailParams as HashMap<String, Any>)
        )
    }

    fun getReports(): LiveData<ResultOf<ReportEmailResponseModel>> {
        return reportRepository.liveData
    }

    fun sendReportEmail(requestBody: ReportEmailRequestModel){
        reportRepository.sendReportEmail(requestBody)
    }
}
