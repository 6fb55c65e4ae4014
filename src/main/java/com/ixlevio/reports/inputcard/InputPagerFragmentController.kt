/*
 * Loads report cards for one reportId, keeps only the types shown on the input page and shows them
 * in a two-column grid. A snackbar covers empty or failed loads, and a dismissible out-of-order
 * view is shown as well. fetchCards clears the list and sends the request. The reply arrives on
 * the event bus as a TimedEventMessage; its timestamp replaces reportId, and its card list is
 * filtered by refreshCards before updateCards binds it. A separate OBD reply can build an extra
 * fuel card, held in reportCard, which updateCards adds to whatever list is current. Bus
 * registration starts in init and ends at ON_DESTROY.
 */
package com.ixlevio.reports.inputcard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.InputCardBinding
import reports.HttpReportRequest
import app.report.ReportUtil
import app.selbevia.SelbeViaHelper
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import dagger.Lazy
import db.SnackbarWrapper
import app.storage.PrefsStore
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setVisible as setVisibleAnimated
import app.ui.extensions.unregisterEventBus
import com.ixlevio.reports.model.ReportCardData
import com.ixlevio.reports.model.ReportCardInnerData
import com.ixlevio.reports.obd_fuel.model.OBDSelbeViaCardResponse
import javax.inject.Inject
import locationpicker.TimedEventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import reports.movement.MovementReportAdapter

class InputPagerFragmentController(
    private val binding: InputCardBinding,
    private var reportId: Long,
    private val stopRefreshingCallback: () -> Unit
) : LifecycleObserver {
    /**
     * Created by the first updateCards call; later calls reuse it and only pass the new id and
     * list.
     */
    private lateinit var cardAdapter: MovementReportAdapter
    private val context = binding.root.context
    private var cards: ArrayList<ReportCardData> = ArrayList()
    /**
     * Not cleared by fetchCards, so once set it is added back to every later card list.
     */
    private var reportCard: ReportCardData? = null
    private lateinit var statusView: SnackbarWrapper
    @Inject
    lateinit var httpReportRequest: HttpReportRequest

    @Inject
    lateinit var reportUtil: ReportUtil

    @Inject
    lateinit var nonDeletingSharedPref: Lazy<PrefsStore>
    private fun retainNonInputCards() {
        // Drops types 0 to 3 and keeps cards with a null type; retainInputCardTypes then filters
        // the result.
        cards = cards.filter {
            (it.cardType == null || it.cardType != 0) &&
                    (it.cardType == null || it.cardType != 1) &&
                    (it.cardType == null || it.cardType != 2) && (it.cardType == null || it.cardType != 3)
        } as ArrayList<ReportCardData>
    }

    // Keeps only the card types shown on the input page
    private fun retainInputCardTypes() {
        // After both filters only types 4 to 11 remain, because cards with a null type are removed
        // here.
        cards = cards.filter {
            it.cardType == 4 || it.cardType == 10
            || it.cardType == 11
            || it.cardType == 6 || it.cardType == 7
            || it.cardType == 5 || it.cardType == 8
                    || it.cardType == 9
        } as ArrayList<ReportCardData>
    }

    private fun updateCards() {
        reportCard?.let {
            // The contains check keeps a second copy out when refreshCards runs again on the same
            // list.
            if (!cards.contains(it)) cards.add(it)
        }

        if (this::cardAdapter.isInitialized) {
            cardAdapter.setVehicleId(reportId)
            cardAdapter.setData(cards)
        } else {
            cardAdapter = MovementReportAdapter(context, cards, reportId)
            binding.movementReportRecycler.layoutManager = GridLayoutManager(context, 2)
            binding.movementReportRecycler.adapter = cardAdapter
        }
        // An empty list hides the grid, and only the mi_report_received branch shows it again.
        if (cards.size == 0) {
            statusView.setMessage(context.getString(AppResourceIds.EmptyCardsMessage), "", "")
            statusView.show()
            binding.movementReportRecycler.setGone()
        }
    }

    private fun initStatusView() {
        statusView = SnackbarWrapper(
            binding.root,
            context.getString(AppResourceIds.SnackbarTitle),
            context.getString(AppResourceIds.SnackbarMessage),
            context.getString(AppResourceIds.SnackbarAction)
        )
    }

    private fun setupOutOfOrderView() {
        val prefs = nonDeletingSharedPref.get()
        // The count is read once per call, so the click listener writes that value plus one; every
        // refreshCards call repeats this setup and reads the count again.
        val outOfOrderCardCount = prefs.getInt("input_report_out_of_order_view_count", 0)
        // When no time has been stored yet, the current time is passed as the last view time.
        binding.outOfOrderLayout.outOfOrderView.setVisibleAnimated(
                reportUtil.shouldShowOutOfOrder(
                        outOfOrderCardCount,
                        prefs.getLong("input_report_out_of_order_view_time", System.currentTimeMillis())
                )
        )

        binding.outOfOrderLayout.outOfOrderButton.setOnClickListener {
            // Dismissal records the time and raises the count, and shouldShowOutOfOrder receives
            // both on the next setup.
            prefs.putLong("input_report_out_of_order_view_time", System.currentTimeMillis())
            prefs.putInt("input_report_out_of_order_view_count", outOfOrderCardCount + 1)
            binding.outOfOrderLayout.outOfOrderView.setGone()
        }
    }

    private fun refreshCards() {
        retainNonInputCards()
        retainInputCardTypes()

        updateCards()
        setupOutOfOrderView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMiCards(reportEventBus: TimedEventMessage) {
        when (reportEventBus.message) {
            "mi_report_received" -> {
                binding.progressBar.setGone()
                // The timestamp of the reply is used as the report id on success and on failure
                // alike.
                reportId = reportEventBus.timestamp
                stopRefreshingCallback.invoke()
                statusView.hide()
                binding.movementReportRecycler.makeVisible()
                // The incoming list replaces cards before filtering, so cards from an earlier load
                // are not kept.
                cards = reportEventBus.`object` as ArrayList<ReportCardData>
                refreshCards()
            }
            "mi_report_failed" -> {
                binding.progressBar.setGone()
                reportId = reportEventBus.timestamp
                stopRefreshingCallback.invoke()
                statusView.setMessage(
                    context.getString(AppResourceIds.ErrorTitle),
                    "",
                    context.getString(AppResourceIds.RetryAction)
                )
                statusView.show()
                binding.movementReportRecycler.setGone()
            }
            "obd_input_card_data_received" -> {
                reportId = reportEventBus.timestamp
                val data = reportEventBus.`object`
                val obdSelbeViaCardResponse =
                    if (data is OBDSelbeViaCardResponse) data else null
                if(obdSelbeViaCardResponse?.data != null) {
                    // A non-empty configurationRequired list stops processing here, before any
                    // card is built or refreshCards is called.
                    if(obdSelbeViaCardResponse.data?.configurationRequired?.isNullOrEmpty() == false) {
                        // Tanks still need configuration; no card is shown
                        return
                    }
                    // The fuel card gets type 11, so it passes the input-card filter in
                    // refreshCards.
                    obdSelbeViaCardResponse.data?.sensorId = "fuel"
                    reportCard = ReportCardData(
                        cardType = 11,
                        reportCardInnerData = ReportCardInnerData(obdFuelValueWithUnit = SelbeViaHelper.formatSensorValue(obdSelbeViaCardResponse.data))
                    )
                    refreshCards()
                }
            }
        }
    }

    fun fetchCards() {
        binding.progressBar.makeVisible()
        // Clearing here keeps earlier cards out of the list while the reply is pending.
        cards.clear()

        httpReportRequest.prepareRequest(reportId)
        httpReportRequest.sendRequest(reportId)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AppComponentHolder.getInstance().clearGeofenceComponent()
        unregisterEventBus(this)
    }

    init {
        // This block comes last, so context and the other property initializers have already run.
        // Injection comes before the status view is built and the bus is registered, so the
        // handlers find their injected fields set.
        AppComponentHolder.getInstance().peekGeofenceComponent().inject(this)
        initStatusView()
        registerEventBus(this)
    }
}
