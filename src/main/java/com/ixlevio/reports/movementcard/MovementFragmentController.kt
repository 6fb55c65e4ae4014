/*
 * Drives the movement report card grid by asking for a report over HTTP and then waiting on the
 * EventBus for a TimedEventMessage saying it arrived or failed. On success, the event's timestamp
 * becomes reportId and its payload becomes the card list. Cards outside the supported types are
 * dropped, and the grid adapter is then created or refreshed. An empty list or a failure shows the
 * snackbar and hides the grid instead. Construction injects dependencies and registers on the bus,
 * so unregister must be called to release the component and stop events.
 */
package com.ixlevio.reports.movementcard

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlevio.reports.model.ReportCardData
import app.binding.InputCardBinding
import app.ui.extensions.setVisible as animateLayoutHeight
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.unregisterEventBus
import app.injection2.AppComponentHolder
import locationpicker.TimedEventMessage
import reports.movement.MovementReportAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.di.SharedPrefs
import app.report.ReportUtil
import reports.HttpReportRequest as ReportRequester
import app.image.AppResourceIds
import db.SnackbarWrapper
import app.storage.PrefsStore

class MovementFragmentController(
    private val binding: InputCardBinding,
    private var reportId: Long,
    private val stopRefreshingCallback: () -> Unit,
) : DefaultLifecycleObserver {

    private val context: Context = binding.root.context
    private var reportAdapter: MovementReportAdapter? = null
    private var noDataView: SnackbarWrapper? = null
    /**
     * Set only by a received event, so processReportCards must not run before one arrives, or the
     * lateinit access throws.
     */
    private lateinit var reportCardDataList: List<ReportCardData>

    lateinit var httpReportRequest: ReportRequester

    lateinit var nonDeletingSharedPref: SharedPrefs

    lateinit var reportUtil: ReportUtil

    /**
     * Injection comes first so the lateinit fields exist before any event can reach getMiCards.
     */
    init {
        AppComponentHolder.getInstance().peekGeofenceComponent().inject(this)
        initNoDataView()
        registerEventBus(this)
    }

    /**
     * Keeps cards whose cardType is 0 to 3; for example, types [1, 5, 3] become [1, 3].
     */
    private fun filterSupportedCardTypes() {
        reportCardDataList = reportCardDataList.filter { card ->
            card.cardType == 0 ||
                    card.cardType == 1 ||
                    card.cardType == 2 ||
                    card.cardType == 3
        }
    }

    private fun filterMovementCardTypes() {
        reportCardDataList = reportCardDataList.filter { card ->
            card.cardType == 0 ||
                    card.cardType == 1 ||
                    card.cardType == 2 ||
                    card.cardType == 3
        }
    }

    /**
     * The first call builds a two-column grid with a new adapter, and later calls reuse that
     * adapter, passing the current reportId before the data.
     */
    private fun refreshReportList() {
        reportAdapter?.apply {
            setVehicleId(reportId)
            setData(reportCardDataList)
        } ?: kotlin.run {
            val gridLayoutManager = GridLayoutManager(context, 2)
            binding.movementReportRecycler.layoutManager = gridLayoutManager
            reportAdapter = MovementReportAdapter(context, reportCardDataList, reportId)
            binding.movementReportRecycler.adapter = reportAdapter
        }
        // Only the empty case hides the grid here; getMiCards makes it visible again before each
        // new list is processed.
        if (reportCardDataList.isEmpty()) {
            noDataView?.let {
                it.setContent(context.getString(AppResourceIds.noMovementDataTitle), "", "")
            }
            noDataView?.showSnackbar()
            binding.movementReportRecycler.setGone()
        }
    }

    private fun initNoDataView() {
        noDataView = SnackbarWrapper(
            binding.root,
            context.getString(AppResourceIds.noDataTitle),
            context.getString(AppResourceIds.noDataMessage),
            context.getString(AppResourceIds.noDataAction)
        )
    }

    /**
     * The stored count and last-dismissal time decide visibility through reportUtil; if no time is
     * stored, the current time is passed.
     */
    private fun setupOutOfOrderView() {
        val prefs = nonDeletingSharedPref.get() as PrefsStore
        val count = prefs.getInt(
            "mov_report_out_of_order_view_count",
            0
        )

        binding.outOfOrderCard.outOfOrderView.animateLayoutHeight(
            reportUtil.shouldShowOutOfOrderView(
                count,
                prefs.getLong(
                    "mov_report_out_of_order_view_time",
                    System.currentTimeMillis(),
                ),
            ),
        )

        // Writes the count captured at setup plus one, so repeated clicks before the next setup
        // store the same value.
        binding.outOfOrderCard.closeButton.setOnClickListener {
            prefs.putLong(
                "mov_report_out_of_order_view_time",
                System.currentTimeMillis(),
            )
            prefs.putInt(
                "mov_report_out_of_order_view_count",
                count + 1,
            )
            binding.outOfOrderCard.outOfOrderView.setGone()
        }
    }

    /**
     * Filtering must finish before refreshReportList, which hands reportCardDataList to the
     * adapter.
     */
    private fun processReportCards() {
        filterSupportedCardTypes()
        filterMovementCardTypes()
        refreshReportList()
        setupOutOfOrderView()
    }

    /**
     * Delivered on the main thread because both branches touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMiCards(reportEventBus: TimedEventMessage) {

        when (reportEventBus.message) {
            "mi_report_received" -> {
                binding.progressBar.setGone()
                reportId = reportEventBus.timestamp
                stopRefreshingCallback()
                noDataView?.hide()
                binding.movementReportRecycler.makeVisible()
                // The cast checks only that the payload is a List; its element type is not
                // verified at runtime.
                reportCardDataList = reportEventBus.`object` as List<ReportCardData>
                processReportCards()
            }
            "mi_report_failed" -> {
                binding.progressBar.setGone()
                reportId = reportEventBus.timestamp
                stopRefreshingCallback()

                noDataView?.setContent(
                    context.getString(AppResourceIds.reportFailedTitle),
                    "", context.getString(AppResourceIds.reportFailedAction)
                )

                noDataView?.showSnackbar()
                binding.movementReportRecycler.setGone()
            }
            else -> {}
        }
    }

    /**
     * Releases the injected component and leaves the bus; the already injected fields keep their
     * references.
     */
    fun unregister() {
        AppComponentHolder.getInstance().clearGeofenceComponent()
        unregisterEventBus(this)
    }

    /**
     * The progress bar is hidden again in getMiCards on either the received or the failed event.
     */
    fun requestReport() {
        binding.progressBar.makeVisible()
        httpReportRequest.requestMovementReport(reportId)
    }
}
