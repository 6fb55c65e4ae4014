/*
 * Drives a paginated list of generated reports. fetchPage replaces any running collector on the
 * repository's recent flow and then requests the item range. Each result reaches pageState through
 * ReportsPageCollector. The adapter's click, delete and share callbacks and its export menu
 * selections are turned into LiveData events (open, delete, share and export) for the view to
 * observe. The adapter is created lazily and shared by getAdapter and getReportAdapter.
 */
package app.reports4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.PaginatedAdapter
import app.base.PaginatedResponseModel
import app.base.PaginatedViewModel
import app.config2.SingleEventLiveData
import app.injection2.AppComponentHolder
import app.menu.CustomMenuItem
import app.reports.generated.GeneratedReportsAdapter
import app.reports3.ReportViewModel
import com.ixlevio.newReports.model.RecentGeneratedReportModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import popup.OnItemActionListener
import reports.recent.RecentReportActionListener

class ReportsPagingSource : PaginatedViewModel() {

    @Inject
    lateinit var reportsRepository: ReportViewModel
    private val openLiveData = MutableLiveData<RecentGeneratedReportModel>()
    val openView: LiveData<RecentGeneratedReportModel> get() = openLiveData
    private val shareLiveData = MutableLiveData<RecentGeneratedReportModel>()
    val shareView: LiveData<RecentGeneratedReportModel> get() = shareLiveData
    private val deleteLiveData = MutableLiveData<RecentGeneratedReportModel>()
    val deleteView: LiveData<RecentGeneratedReportModel> get() = deleteLiveData
    private val exportLiveData = MutableLiveData<Pair<String, RecentGeneratedReportModel>>()
    val exportView: LiveData<Pair<String, RecentGeneratedReportModel>> get() = exportLiveData
    /**
     * The adapter is lazy because it captures linkListener, which is declared further down.
     * Property initializers run in order, so an eager adapter would receive that listener before
     * it is assigned.
     */
    private val reportsAdapter: GeneratedReportsAdapter by lazy {
        GeneratedReportsAdapter(linkListener, object : RecentReportActionListener {
            override fun onReportClicked(recentGeneratedReportModel: RecentGeneratedReportModel) {
                openLiveData.value = recentGeneratedReportModel
            }

            override fun onReportDeleted(recentGeneratedReportModel: RecentGeneratedReportModel) {
                deleteLiveData.value = recentGeneratedReportModel
            }

            override fun onReportShared(recentGeneratedReportModel: RecentGeneratedReportModel) {
                shareLiveData.value = recentGeneratedReportModel
            }

        })
    }
    /**
     * The type is LiveData, but ReportsPageCollector casts it to MutableLiveData to set each page,
     * so the backing instance must stay mutable.
     */
    val pageState: LiveData<PaginatedResponseModel<RecentGeneratedReportModel>>
            = SingleEventLiveData()

    private val linkListener = OnItemActionListener { position, menuItem ->
        openOrShareReport(position, menuItem as CustomMenuItem)
    }

    init {
        AppComponentHolder.getInstance().appComponent.inject(this)
    }

    override fun getAdapter(): PaginatedAdapter {
        return reportsAdapter
    }

    fun getReportAdapter(): GeneratedReportsAdapter = reportsAdapter

    override fun getPageSize(): Int {
        return 50
    }

    /**
     * This assumes a full page means more may follow. With a page size of 50, totalItems of 50
     * gives true and 49 gives false.
     */
    override fun hasMorePages(): Boolean {
        return totalItems >= pageSize
    }

    /**
     * Collection is launched before the request so a result has a collector waiting. Each call
     * cancels the previous collector and launches another in viewModelScope, carrying that call's isClear.
     */
    override fun fetchPage(start: Int, end: Int, isClear: Boolean) {
        // The collector starts before the request so that a result emitted by the request has a
        // subscriber.
        fetchReports(isClear)
        reportsRepository.fetchReportList(start, end)
    }

    /**
     * This holds the collector for the latest fetchPage call; there is at most one at a time.
     */
    private var reportsJob: Job? = null

    private fun fetchReports(isClear: Boolean) {
        // Cancelling first stops an older collector from posting later results with a stale
        // isClear flag.
        reportsJob?.cancel()
        reportsJob = viewModelScope.launch {
            reportsRepository.recentFlow.collect(
                ReportsPageCollector(this@ReportsPagingSource, isClear)
            )
        }
    }

    private fun openOrShareReport(position: Int, menuItem: CustomMenuItem) {
        reportsAdapter.dismissPowerMenu()
        // With no selected report, the menu closes and no export event is sent.
        reportsAdapter.selectedReport?.let {
            when {
                "REPORT_PDF".equals(menuItem.itemId, true) -> {
                    exportLiveData.value = "pdf" to it
                }
                "REPORT_CSV".equals(menuItem.itemId, true) -> {
                    exportLiveData.value = "csv" to it
                }
                "REPORT_XLSX".equals(menuItem.itemId, true) -> {
                    exportLiveData.value = "xlsx" to it
                }
            }
        }
    }

}
