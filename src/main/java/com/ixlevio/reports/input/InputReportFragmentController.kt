/*
 * Requests an input report for one reportId and sensor type, groups the returned rows and shows
 * them in an expandable list and a bar chart, or shows an error snackbar when nothing usable
 * arrives. The request goes out through httpReportRequest. The reply comes back as a
 * TimedEventMessage on the event bus, is grouped in a BackgroundTask and is reposted as a
 * ReportEvent, so that binding happens on the main thread. startTime and endTime keep the last
 * requested range so that a refresh repeats it. Bus events reach this controller only between
 * ON_RESUME and ON_PAUSE.
 */
package com.ixlevio.reports.input

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.widget.AbsListView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.binding.InputReportBinding
import reports.HttpReportRequest
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.inputreport.InputReportExpandableAdapter
import app.inputreport.InputReportGrouper
import app.inputreport.ReportEvent
import app.callback.AlertSourceFilter
import app.task.BackgroundTask
import app.sensor.chart.SensorChartBuilder
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.unregisterEventBus
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import javax.inject.Inject
import locationpicker.TimedEventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InputReportFragmentController(
    private val type: String,
    val binding: InputReportBinding,
    private val inflater: LayoutInflater,
    private val reportId: Long
) : GroupedExpandableAdapter(binding), LifecycleObserver {

    init {
        // Init blocks and property initializers run in declaration order, so injection happens
        // before the properties below and the second init block.
        AppComponentHolder.getInstance().commonComponent().inject(this)
    }

    @Inject
    lateinit var inputReportUtil: InputReportGrouper

    @Inject
    lateinit var chartsBuilder: SensorChartBuilder

    @Inject
    lateinit var httpReportRequest: HttpReportRequest

    private val context = binding.root.context
    /**
     * Both stay 0 until requestReport runs, so an onRefresh before any request asks for the range
     * 0 to 0.
     */
    private var startTime: Long = 0L
    private var endTime: Long = 0L
    /**
     * Stays null until the first non-empty result is shown, so the empty-result path skips
     * replaceKeyConfigMap through the safe call.
     */
    private var adapter: InputReportExpandableAdapter? = null

    init {

        showErrorSnackbar(binding.root)
        errorSnackbar.setContent(
            context.getString(AppResourceIds.SnackbarTitle),
            context.getString(AppResourceIds.SnackbarSubtitle),
            context.getString(AppResourceIds.SnackbarAction)
        )
        showLoading()

        binding.content.inputReportExpandLv.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
            // Example: a first child whose top is -12 px disables swipe refresh, while a top of 0
            // or an empty list (treated as 0) enables it; if getChildAt(0) returns null, the
            // setting is left unchanged.
            override fun onScroll(listView: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Pull-to-refresh is only allowed while the list is scrolled to its top
                val firstVisibleTop = if (listView.childCount == 0) 0 else binding.content.inputReportExpandLv.getChildAt(0)?.top
                firstVisibleTop?.let { swipeRefreshLayout.isEnabled = it >= 0 }
            }
        }
        )
    }

    private fun requestReport(reportType: String, startDate: Long, endDate: Long) {
        // The range is stored before the request so that onRefresh can send the same range again.
        setTimeRange(startDate, endDate)
        // Sensor type id expected by the report request
        val sensorId: Int = when (reportType) {
            "engine_report" -> {
                1
            }
            "ac_report" -> {
                4
            }
            "compressor_report" -> {
                3
            }
            "door_report" -> {
                5
            }
            "drum_report" -> {
                6
            }
            else -> {
                // Any type string not listed above is still sent, with 0 as the sensor id.
                0
            }
        }
        httpReportRequest.requestInputReport(reportId, sensorId, startDate, endDate)
    }

    override fun onRefresh() {
        requestReport(type, startTime, endTime)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getInputReport(reportEventBus: TimedEventMessage) {
        // Only these two messages are handled. A received message whose object is not an
        // InputRequestResponse, or whose list is null, changes nothing, so the loading state
        // stays.
        if (reportEventBus.message == "input_report_received") {
            (reportEventBus.`object` as? InputRequestResponse)?.let { it ->
                val data = it.inputRequestResponseDataList
                data?.let { list ->
                    if (list.isNotEmpty()) {
                        BackgroundTask {
                            postInternalData(list)
                        }
                    } else {
                        // An empty reply clears the previously shown groups before the no-data
                        // error appears.
                        adapter?.replaceKeyConfigMap(HashMap())
                        showError(
                            context.getString(AppResourceIds.NoDataTitle),
                            context.getString(AppResourceIds.NoDataMessage),
                            context.getString(AppResourceIds.RetryAction)
                        )
                    }
                }
            }
        } else {
            if (reportEventBus.message == "input_report_failed") {
                showError(
                    context.getString(AppResourceIds.ErrorTitle),
                    context.getString(AppResourceIds.ErrorMessage),
                    context.getString(AppResourceIds.RetryAction)
                )
            }
        }
    }

    private fun postInternalData(list: List<InputRequestResponseData>) {
        if (list.isNotEmpty()) {
            // The grouped result is discarded here; bindData groups the same list again when the
            // ReportEvent arrives.
            inputReportUtil.group(list)
            // Posting from the background thread works because onEventMainThread subscribes with
            // ThreadMode.MAIN, so EventBus delivers the event on the main thread.
            EventBus.getDefault().post(ReportEvent("internal_bus", list))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        (datePickerBus.`object` as? AlertSourceFilter)?.let { it ->
            val start = it.start as Long
            val end = it.end as Long

            showLoading()
            requestReport(type, start, end)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(inputEventBus: ReportEvent) {
        if (inputEventBus.message == "internal_bus")
            showData(inputEventBus.`object` as List<InputRequestResponseData>?)
    }

    private fun showData(list: List<InputRequestResponseData>?) {
        if (list != null && list.isNotEmpty()) {
            bindData(list)
            updateAdapterAndChart()
            setGroupClickListener(binding.content.inputReportChart)
            showContent()
            binding.content.inputReportExpandLv.makeVisible()
            showList()
        } else {
            errorSnackbar.setContent(
                context.getString(AppResourceIds.NoDataTitle),
                context.getString(AppResourceIds.SnackbarSubtitle),
                ""
            )
            errorSnackbar.show()
            binding.content.inputReportExpandLv.setGone()
        }
    }

    private fun bindData(list: List<InputRequestResponseData>) {
        // groupStates is replaced before keyList is built from its keys, and the child counts
        // start from a fresh SparseIntArray, so no counts from an earlier range remain.
        groupStates = inputReportUtil.group(list)
        keyList = groupStates.keys.toCollection(ArrayList())
        setChildCounts(SparseIntArray())
        recomputeChildCounts()
    }

    private fun updateAdapterAndChart() {
        // The adapter is built only once and afterwards gets only the new map; the chart is
        // redrawn on every call.
        if (adapter != null) adapter?.replaceKeyConfigMap(groupStates)
        else {
            adapter = InputReportExpandableAdapter(context, inflater, groupStates, type)
            binding.content.inputReportExpandLv.setAdapter(adapter)
        }
        chartsBuilder.drawInputReportBarChart(
            context,
            binding.content.inputReportChart, groupStates, keyList, this
        )
    }

    private fun showList() {
        errorSnackbar.hide()
        binding.content.inputReportExpandLv.makeVisible()
    }

    private fun showError(title: String, message: String, action: String) {
        errorSnackbar.setContent(title, message, action)
        errorSnackbar.show()
        binding.content.inputReportExpandLv.setGone()
        showContent()
    }

    private fun setTimeRange(startDate: Long, endDate: Long) {
        startTime = startDate
        endTime = endDate
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun registerBus() {
        // Paired with unregisterBus on ON_PAUSE, so replies posted while the screen is paused are
        // not delivered here.
        registerEventBus(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregisterBus() {
        unregisterEventBus(this)
    }
}
