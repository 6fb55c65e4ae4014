/*
 * Drives a reports screen made of a vehicle search box with suggestions, a cancel button and tabs
 * bound to a view pager whose pages are built for one vehicle. The init block registers with a
 * component, wires the search box, builds the pager and hides the cancel button. A vehicle picked
 * from suggestions, or passed to selectVehicle, becomes the shared vehicleId. applySelection then
 * shows the tabs, pushes the id into the pager adapter, requests the report and its summary, and
 * saves the id under a preferences key. selectVehicle reads that key back when it is given 0.
 */
package com.ixlevio.reports.controller

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.binding.FragmentReportsBinding as ReportBinding
import app.eventbus.EventBusMessage
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import app.ticket.tabs.SuggestionsAdapter
import app.ticket.tabs.TicketTabsAdapter
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import db.SnackbarWrapper
import reports.HttpReportRequest
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import prefs.PrefsManager

class ReportFragmentController(
    val binding: ReportBinding,
    private var vehicleId: Long,
    fragmentManager: FragmentManager,
    private val initialTab: Int
) : TabLayout.OnTabSelectedListener,
    LifecycleObserver {

    private val context = binding.root.context
    /**
     * Starts as "Movement", the value for tab 0, and only onTabSelected changes it.
     */
    private var reportType = "Movement"
    val helper: SnackbarWrapper by lazy { createHelper() }
    /**
     * This is lateinit, so requestReport throws if it is reached with a nonzero vehicleId before
     * this is assigned.
     */
    lateinit var httpReportRequest: HttpReportRequest
    private var hasReadInput = false
    private var pagerAdapter: TicketTabsAdapter? = null
    /**
     * Holds the latest selectVehicle coroutine so that a new selection or ON_DESTROY can cancel
     * it.
     */
    private var refreshJob: Job? = null

    init {
            registerBus()
            setupSearch()
            setupViewPager(fragmentManager)
            binding.cancelButton.setGone()

        // Clearing the text also fires the text watcher, which hides the button; the tabs and
        // pager are hidden and the cursor is shown so a new search can start.
        binding.cancelButton.setOnClickListener {
            clearSelection()
            binding.inputTxt.setText("")
            binding.inputTxt.isCursorVisible = true
            binding.cancelButton.setGone()
        }
    }


    private fun registerBus() {
        AppComponentHolder.getInstance().peekGeofenceComponent().register(this)
    }

    private fun setupViewPager(fragmentManager: FragmentManager) {
        binding.apply {
            val adapter = TicketTabsAdapter(fragmentManager, vehicleId)
            pagerAdapter = adapter
            reportViewpager.apply {
                // With paging off, pages change only through tab clicks or setTab; an offscreen
                // limit of 3 keeps up to three pages on each side of the current one alive.
                setPagingEnabled(false)
                setAdapter(adapter)
                offscreenPageLimit = 3
                setCurrentItem(initialTab)
            }
            reportTab.apply {
                setupWithViewPager(reportViewpager)
                addOnTabSelectedListener(this@ReportFragmentController)
            }
        }
    }

    /**
     * Call this only after vehicleId has changed, because every step here reads the field.
     */
    private fun applySelection() {
        showReportViews()
        refreshData()
        binding.inputTxt.isCursorVisible = false
        PrefsManager.getInstance()
            .putLong("selected_veh_on_dashb_report", vehicleId)
    }

    private fun showReportViews() {
        binding.reportTab.makeVisible()
        binding.reportViewpager.makeVisible()
        helper.hide()
        helper.hide()
    }

    private fun clearSelection() {
        binding.reportTab.setGone()
        binding.reportViewpager.setGone()
        binding.inputTxt.clearListSelection()
        helper.hide()
        helper.hide()
    }

    private fun setupSearch() {
        binding.inputTxt.apply {
            setAdapter(SuggestionsAdapter(context, null, null))
            setOnClickListener {
                isCursorVisible = true
                if(text.toString().isEmpty()) setText("")
            }

            // The id is replaced only when the item is a VehicleDataModel with a uniqueId;
            // otherwise applySelection runs with the previous vehicleId.
            setOnItemClickListener { parent, view, position, id ->

                setText((parent.getItemAtPosition(position) as? VehicleDataModel)?.vehicleNumber)
            (parent.getItemAtPosition(position) as? VehicleDataModel)?.uniqueId?.let {
                   vehicleId = it.toLong()
               }
                applySelection()
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                // Null or empty text hides the cancel button, so it is visible only while the box
                // holds text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s?.isNotEmpty()==true) {
                        binding.cancelButton.makeVisible()
                    } else {
                        binding.cancelButton.setGone()

                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }


    /**
     * Reached only when vehicleId is 0: the expand button then focuses the box and opens the
     * keyboard, and the report views stay hidden until a vehicle is picked.
     */
    private fun setupExpandAction() {
        binding.expandButton.setOnClickListener {
            binding.inputTxt.apply {
                isFocusable = true
                isCursorVisible = true
                if(text.toString().isEmpty()) setText("")
                KeyboardUtils.focusAndShowKeyboard(context,this)
            }
        }
        clearSelection()
    }

    private fun requestReport() {
        // Zero means no vehicle, so nothing is requested.
        if (vehicleId != 0L) {
            httpReportRequest.fetchReport(vehicleId)
            httpReportRequest.fetchReportSummary(vehicleId)
        }
    }

    private fun updateVisibility() {
        if (vehicleId == 0L) {
            binding.inputTxt.makeVisible()
            setupExpandAction()
        } else {
            binding.apply {
                inputTxt.setGone()
                cancelButton.setGone()
                showReportViews()
                cardView.setGone()
            }
        }
    }

    private fun createHelper() = binding.run {
        SnackbarWrapper(
            root,
            context.getString(AppResourceIds.refresh_report_error_message),
            "",
            context.getString(AppResourceIds.refresh_message)
        )
    }

    fun getReportType(): String {
        hasReadInput = true
        return reportType
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        KeyboardUtils.hideKeyboard(binding.root, context)
        // Only position 0 maps to "Movement"; any other position, for example 1 or 2, gives
        // "Input".
        reportType = if (tab.position == 0) "Movement" else "Input"
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Runs only if this object is added as an observer to a lifecycle; it stops a pending
     * selectVehicle coroutine.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public fun onDestroy() {
        refreshJob?.cancel()
    }

    fun updateVehicleId(vehicleId: Long) {
        this.vehicleId = vehicleId
    }

    /**
     * Inside the coroutine, vehicleId names this parameter and not the field, so the fallback runs
     * only when the caller passed 0.
     */
    fun selectVehicle(vehicleId: Long) {
        this.vehicleId = vehicleId
        updateVisibility()
        refreshJob?.cancel()
        refreshJob = CoroutineScope(Dispatchers.Main).launch {
            val list = VehicleManager.getInstance().getActiveGpsVehicleListAsync().await()
            // Without a given vehicle, fall back to the last stored selection or the first vehicle
            if (vehicleId == 0L && list.isNotEmpty()) {
                // The default is the first vehicle's uniqueId: with no saved key and vehicles 17
                // and 42, id 17 is chosen.
                val getCurrentSelectedVehicleId =
                    PrefsManager.getInstance().getLong(
                        "selected_veh_on_dashb_report",
                        list.firstOrNull()?.uniqueId?.toLong() ?: 0
                    )
                // The field has to change before applySelection, which reads it for the adapter,
                // the request and the saved preference.
                updateVehicleId(getCurrentSelectedVehicleId)
                VehicleManager.getInstance()
                    .getVehicleDataById(vehicleId = getCurrentSelectedVehicleId)
                    .apply {
                        await().let { binding.inputTxt.setText(it?.vehicleNumber) }
                        applySelection()
                    }
            }
            // The refresh message is posted and the report requested on every run, including runs
            // where the fallback did not apply.
            EventBus.getDefault().post(EventBusMessage("DO_REFRESH"))
            requestReport()
        }
    }

    fun refreshData() {
        // The adapter gets the id before notifyDataSetChanged, so the rebuilt pages use the
        // current vehicle.
        pagerAdapter?.setTicketId(vehicleId)
        pagerAdapter?.notifyDataSetChanged()
        requestReport()
    }

    fun setTab(position: Int) {
        binding.reportViewpager.currentItem = position
    }

}
