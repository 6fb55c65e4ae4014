/*
 * Loads one report's detail through the injected repository and exposes the result as read-only
 * LiveData. fetchDetail first ensures a single collector on the repository's detail flow and then
 * starts the request. The collector writes accepted results into detailData. Both repository flows
 * are also exposed directly.
 */
package app.reports4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection2.AppComponentHolder
import app.reports3.ReportViewModel
import com.ixlevio.newReports.model.ReportDetailModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ReportDetailViewModel : ViewModel() {

    @Inject
    lateinit var reportRepository: ReportViewModel
    internal val detailData = MutableLiveData<ReportDetailModel>()
    val detailView: LiveData<ReportDetailModel> get() = detailData
    private var detailJob: Job? = null

    init {
        // Injection fills reportRepository here, so it must finish before fetchDetail or any flow
        // getter touches that lateinit property.
        AppComponentHolder.getInstance().appComponent.inject(this)
    }

    /**
     * The collector is launched before the request so the detail result has a subscriber; later
     * calls reuse the running collector.
     */
    fun fetchDetail(reportId: Int) {
        collectDetail()
        reportRepository.fetchReportDetail(reportId)
    }

    private fun collectDetail() {
        // An active job means a collector is already subscribed, so repeated fetches do not stack
        // duplicate collectors that would each post the same result.
        if (detailJob?.isActive == true) return
        detailJob = viewModelScope.launch {
            reportRepository.detailFlow.collect(
                ReportDetailCollector(this@ReportDetailViewModel)
            )
        }
    }

    /**
     * The report list's results (fetchRecentReports, which cancelFetch starts).
     */
    fun getStatusFlow(): SharedFlow<Any> {
        return reportRepository.listFlow
    }

    /**
     * This returns the same flow that collectDetail subscribes to.
     */
    fun getResultFlow(): SharedFlow<Any> {
        return reportRepository.detailFlow
    }

    fun cancelFetch() {
        reportRepository.fetchRecentReports()
    }

}
