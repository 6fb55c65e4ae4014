/*
 * Shows fuel statistics for one vehicle by binding a data-bound layout to FuelStatisticsViewModel
 * and turning its live data into text, banners, dialogs and a chart. The vehicle id is read from a
 * deep link or an intent extra before any spinner or observer is wired. Each request emitted by
 * the view model is passed to fetchStatistics, and the result is handed to handleResponse.
 * startDataLoad then runs refreshFromResponse off the main thread, feeds the single refuel dialog
 * and redraws the chart. A range change picks a 5 or 30 interval from the 48-hour threshold, then
 * either re-requests directly or moves the interval spinner.
 */
package com.ixlevio.sensor.activities

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity2
import databinding.FuelChartLegendBinding
import databinding.FuelStatisticsBinding
import app.callback.AlertSourceFilter
import app.common.DateFormats
import app.config2.ResultHolder
import app.dialog2.ConfirmDialog
import app.dialog2.ConfirmDialogListener
import app.selbevia.FuelTankFragment
import app.image.AppResourceIds
import app.image.DrawableIds
import app.image.LayoutIds
import app.image.ResourceIds
import app.interval.IntervalAdapter
import app.sensor.compose.FuelTankSpinnerAdapter
import app.ui.extensions.makeVisible
import app.ui.extensions.setDrawableEnd
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.toMillisLong
import app.vehicle.info.SelbeViaOfflineFragment
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.sensor.model.FuelGraphDataModel
import com.ixlevio.sensor.model.SelbeVia
import com.ixlevio.sensor.model.FuelStatisticRequestModel
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import statistics.FuelStatisticsComposables
import app.compose.ComposableRunner
import java.util.Date
import java.util.concurrent.TimeUnit

class FuelStatisticsActivity : BaseActivity2() {

    private lateinit var binding: FuelStatisticsBinding
    /**
     * Ensures the deep-linked refuel dialog opens only after the first completed load, not on
     * later reloads.
     */
    private var initialFetchDone = false
    /**
     * Parsed from the deep link's fuel_event query and later used as the tab index for the refuel
     * dialog. It is null when the screen is opened without a matching deep link.
     */
    private var fuelEventId: Int? = null

    private val viewModel: FuelStatisticsViewModel by viewModels()


    private lateinit var fuelTankSpinnerAdapter: FuelTankSpinnerAdapter
    /**
     * A range longer than this many whole hours switches the interval from 5 to 30. A range of
     * exactly 48 hours keeps 5.
     */
    private val thresholdHours = 48

    /**
     * One dialog instance is reused for every refuel button and for the deep link. It is fed fresh
     * data after each load, even while hidden.
     */
    private val refuelAlertDialog = FuelTankFragment()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any of the setup calls below, since each of them reads
        // views from it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_fuel_statistics)

        // This compose view is shown or hidden together with the offline sensor banner in
        // updateSensorBanner.
        ComposableRunner.setContent(binding.locoSeparatorComposeView, FuelStatisticsComposables.INSTANCE.fuelSectionTwo)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        lifecycle.addObserver(viewModel)

        initializeChildActivityToolbar(getString(AppResourceIds.fuel_statistics_title), true)
        binding.chartSection.infoButton.apply {
            setDrawableEnd(DrawableIds.ic_chart_action)
            setOnClickListener {
                onToolbarActionClicked(it)
            }
        }
        // Runs first so the view model's sensorId is set before the spinners and observers below
        // start using the view model.
        handleIntentData()
        configureDatePicker()
        setupIntervalSpinner()
        setupFuelTankSpinner()
        observeTankList()
        setupRefuelButtons()
        observeFetchRequest()
        observeLoader()
        observeContentVisibility()
        observeViewModelData()
        observeRefreshTrigger()
        setupFetchButton()
        renderChartLegend()
    }

    private fun onToolbarActionClicked(view: View) {
        openToolbarMenu()
    }

    private fun loadVehicleFromIntent() {
        // An intent without the extra yields sensor id 0.
        viewModel.sensorId = intent.getLongExtra("vehicle_id", 0)
    }

    private fun handleIntentData() {
        val data = intent.data
        // With no intent data, or a host that does not match, the safe call gives null and the
        // non-deep-link branch runs.
        if (data?.host?.startsWith(getString(AppResourceIds.deep_link_host)) == true)
            handleDeepLink(intent.data)
        else
            loadVehicleFromIntent()
    }

    private fun setupRefuelButtons() {
        binding.summary.refuelFirstButton.setOnClickListener { onRefuelFirstClicked(it) }
        binding.summary.refuelSecondButton.setOnClickListener { onRefuelSecondClicked(it) }
    }

    private fun onRefuelFirstClicked(view: View) {
        showRefuelDialog(0)
    }

    private fun onRefuelSecondClicked(view: View) {
        showRefuelDialog(1)
    }

    private fun handleDeepLink(data: Uri?) {
        data?.let {
            if (it.path != null && it.path?.startsWith(getString(AppResourceIds.fuel_statistics_deep_link_path)) == true) {
                fuelEventId = it.getQueryParameter("fuel_event")?.toInt()
                // A missing or non-numeric vehicle_id sets sensorId to null rather than throwing.
                viewModel.sensorId = it.getQueryParameter("vehicle_id")?.toLongOrNull()
            }
        }
    }

    private fun setupFuelTankSpinner() {
        // The adapter starts empty and is filled by updateFuelTankList when the sensor list
        // arrives.
        fuelTankSpinnerAdapter = FuelTankSpinnerAdapter(this, arrayListOf())

        binding.summary.tankSpinnerSection.tankSpinner.apply {
            adapter = fuelTankSpinnerAdapter
            setSelection(0)

            // Tank selection is handled entirely by the view model's listener.
            onItemSelectedListener = viewModel.sensorSpinnerListener
        }
    }

    private fun observeTankList() {
        viewModel.fuelSensorsLiveData.observe(this) { updateFuelTankList(it) }
    }

    private fun updateFuelTankList(fuelSensors: ArrayList<SelbeVia>) {
        // Shown only with more than two sensors. For example, two sensors hide the tank picker and
        // three show it.
        binding.summary.tankSpinnerSection.root.setVisibilityOrHide(fuelSensors.size > 2)
        fuelTankSpinnerAdapter.replaceItems(fuelSensors)
    }

    private fun findDatePickerFragment(): DatePickerFragment? {
        // Returns null both when no fragment has this id and when the fragment is of another type.
        val fragment = supportFragmentManager.findFragmentById(ResourceIds.date_picker_fragment)

        if (fragment is DatePickerFragment) {
            return fragment
        } else {
            return null
        }
    }

    private fun configureDatePicker() {

        val fragment = findDatePickerFragment()
        // Does nothing when the layout holds no date picker fragment.
        fragment?.setHost(DatePickerFragment.Host.FUEL_STATISTICS)

    }

    private fun setupFetchButton() {
        binding.fetchSection.fetchButton.setOnClickListener {
            // Re-sends the last emitted request. Before any request exists, the click does
            // nothing.
            viewModel.requestLiveData.value?.let { fetchFuelStatistics(it) }
        }
    }


    private fun setupIntervalSpinner() {
        binding.intervalSection.intervalSpinner.apply {
            adapter = IntervalAdapter(this@FuelStatisticsActivity, viewModel.intervalList)
            // Starts on the 5 interval, translated into its spinner position by the view model.
            setSelection(viewModel.indexOfInterval(5))
            onItemSelectedListener = viewModel.intervalSpinnerListener
        }
    }

    private fun observeRefreshTrigger() {
        viewModel.rangeChangedEvent.run {
            // The hasObservers check keeps a repeated call from adding a second observer and
            // triggering the refresh twice.
            if (!hasObservers()) {
                observe(this@FuelStatisticsActivity) { refresh ->
                    if (refresh) updateIntervalFromRange()
                }
            }
        }
    }

    /**
     * A null graphData sets every summary text to null, which clears the text. The range checks
     * run only when both range bounds are known.
     */
    private fun bindFuelSummary(graphData: FuelGraphDataModel?) {
        binding.summary.apply {
            fuelCapacityText.text = graphData?.fuelCapacity?.getValueWithFullUnit()
            fuelConsumptionText.text = graphData?.fuelConsumption?.getValueWithUnit()
            distanceTravelledText.text = graphData?.distanceTravelled?.getValueWithUnit()
            fuelEfficiencyText.text = graphData?.fuelEfficiency?.getValueWithUnit()
            averageSpeedText.text = graphData?.averageSpeed?.getValueWithUnit()
            val startRange = viewModel.timeRange?.startTimeRange
            val endRange = viewModel.timeRange?.endTimeRange

            if (startRange != null && endRange != null) {
                val startTime = startRange.toLong()
                val endTime = endRange.toLong()

                graphData?.installationTs?.let { packetTs ->
                    val installationTime = packetTs.toLong()
                    // The disclaimer shows only when installation falls inside the inclusive
                    // range. For example, a range of 1000..2000 with installation at 1500 shows
                    // it, and installation at 2001 hides it.
                    binding.installationDisclaimerTv.setVisibilityOrHide(installationTime in startTime..endTime)
                    binding.installationDisclaimerTv.text = getString(
                        AppResourceIds.installation_disclaimer, DateFormats.INSTANCE.timeWithSeconds.format(
                            Date(installationTime.toMillisLong())
                        )
                    )
                }

                bindCapacityUpdateTime(
                    graphData?.fuelCapacityUpdatedTs,
                    startTime,
                    endTime
                )
            }

            // A missing showCanData flag is treated as false.
            bindCanDataIndicator(graphData?.showCanData == true)
            updateSensorBanner(binding, graphData)

        }
    }

    private fun bindTitleText(title: String?) {
        binding.summary.titleText.text = title
    }

    private fun bindSubtitleText(subTitle: String?) {
        binding.summary.subtitleText.text = subTitle
    }

    private fun bindCanDataIndicator(show: Boolean) {
        // Puts the info icon at the end of the consumption text only when CAN data applies, and
        // clears it otherwise.
        binding.summary.fuelConsumptionText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (show) DrawableIds.ic_info else 0,
            0
        )

        // A null listener removes any click handler left from an earlier bind.
        binding.summary.canDataIndicator.setOnClickListener(
            if (show) View.OnClickListener { view1 -> showCanDataDialog(view1) } else null
        )
    }

    private fun bindCapacityUpdateTime(
        packetTs: Long?,
        startTime: Long,
        endTime: Long,
    ) {
        // With no timestamp, only the click handlers are cleared. The compound drawable on the
        // capacity text keeps whatever an earlier bind set.
        if (packetTs == null) {
            binding.summary.fuelCapacityText.setOnClickListener(null)
            binding.summary.capacityUpdateIcon.setOnClickListener(null)
            return
        }

        // show update icon based on whether packet timestamp is within selected range
        val rightIcon =
            if (packetTs in startTime..endTime) DrawableIds.ic_info
            else 0

        binding.summary.fuelCapacityText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            rightIcon,
            0
        )

        // The listener captures this packetTs, so the dialog shows the time from this bind.
        val listener = View.OnClickListener { showCapacityUpdateDialog(packetTs, it) }

        // Uses the same inclusive range test as the icon, so the icon and clickability always
        // agree.
        when (packetTs) {
            in startTime..endTime -> {
                binding.summary.fuelCapacityText.setOnClickListener(listener)
                binding.summary.capacityUpdateIcon.setOnClickListener(listener)
            }

            else -> {
                binding.summary.fuelCapacityText.setOnClickListener(null)
                binding.summary.capacityUpdateIcon.setOnClickListener(null)
            }
        }
    }

    // dialogs

    private fun showCanDataDialog(v: View) {
        val title = getString(AppResourceIds.can_data_info_title)
        val message = getString(AppResourceIds.can_data_info_message)
        showInfoDialog(title, message)
    }

    private fun showCapacityUpdateDialog(packetTs: Long, view: View) {
        val time = DateFormats.INSTANCE.longDateTime.format(Date(packetTs.toMillisLong()))
        val title = getString(AppResourceIds.capacity_update_info_title)
        val message = getString(AppResourceIds.capacity_update_info_message, time)
        showInfoDialog(title, message)
    }

    private fun showInfoDialog(title: String, message: String) {
        // Given an OK label and an empty second label. Both callbacks are empty, so closing the
        // dialog has no effect on this screen.
        ConfirmDialog(
            this,
            title,
            message,
            getString(AppResourceIds.ok),
            "",
            object : ConfirmDialogListener {
                override fun onConfirm() {}
                override fun onCancel() {}
            }
        )
    }


    private fun showRefuelDialog(tab: Int) {
        // Skips showing while the same dialog instance is already attached, which avoids adding it
        // twice.
        if (!refuelAlertDialog.isAdded) {
            refuelAlertDialog.apply {
                // The tab is set before show so the dialog opens on the requested tab.
                setSelectedTab(tab)
                show(supportFragmentManager, "refuel_alert_dialog")
            }
        }
    }


    private fun observeViewModelData() {
        viewModel.graphDataLiveData.observe(this) { bindFuelSummary(it) }
        viewModel.totalRefuelLiveData.observe(this) { bindTitleText(it) }
        viewModel.totalFuelTheftLiveData.observe(this) { bindSubtitleText(it) }
        viewModel.extremeTimestampsLiveData.run {
            // Same single-observer guard as the range refresh trigger.
            if (!hasObservers()) observe(this@FuelStatisticsActivity) {
                applyDatePickerRange(it)
            }
        }
    }

    private fun applyDatePickerRange(it: AlertSourceFilter) {
        findDatePickerFragment()?.updateExtremeRange(it)
    }

    private fun observeFetchRequest() {
        // Every new request emitted by the view model starts a fetch. The fetch button only
        // re-sends the latest one.
        viewModel.requestLiveData.observe(this) { onFetchRequested(it) }
    }

    private fun onFetchRequested(request: FuelStatisticRequestModel) {
        fetchFuelStatistics(request)
    }

    private fun observeLoader() {
        viewModel.showLoaderLiveData.observe(this) { setLoaderVisible(it) }
    }

    private fun setLoaderVisible(show: Boolean) {
        // Toggles the full-screen loader from the view model flag.
        binding.loaderLayout.root.setVisibilityOrHide(show)
    }

    private fun observeContentVisibility() {
        viewModel.loadErrorLiveData.observe(this) { updateContentVisibility(it) }
    }

    private fun updateContentVisibility(show: Boolean) {
        // When the flag is true, the fetch section is shown and the scrollable content hidden;
        // when false, the reverse.
        binding.fetchSection.root.setVisibilityOrHide(show)
        binding.scrollableLayout.setVisibilityOrHide(!show)
    }

    private fun fetchFuelStatistics(request: FuelStatisticRequestModel) {
        // When fetchStatistics returns null, nothing is observed. Each non-null result gets its
        // own observer tied to this activity's lifecycle.
        viewModel.fetchStatistics(request)?.observe(this) { onFuelStatisticsLoaded(it) }

    }

    private fun onFuelStatisticsLoaded(result: ResultHolder<FuelStatisticResponseData>) {
        // The response must be handled before startDataLoad, which reads the view model's
        // refreshed data.
        viewModel.handleResponse(result)
        startDataLoad()
    }

    private fun renderChartLegend() {
        // Old legend rows are removed so that a repeated call does not duplicate them.
        binding.chartSection.legendContainer.removeAllViews()
        val inflater = LayoutInflater.from(this)
        viewModel.chartBuilder.getFuelLegendItems(this).forEach { legendItem ->
            val legendBinding =
                FuelChartLegendBinding.inflate(inflater, binding.chartSection.legendContainer, false)
            legendBinding.label.apply {
                text = legendItem.chartName
                setCompoundDrawablesRelativeWithIntrinsicBounds(legendItem.legendDrawable, null, null, null)
            }
            binding.chartSection.legendContainer.addView(legendBinding.root)
        }
    }

    private fun updateIntervalFromRange() {
        // The range bounds are in seconds. For example, 1000 to 260200 is 259200 seconds, which is
        // 72 hours and above 48, so the interval becomes 30; a gap of 172800 seconds is exactly 48
        // hours, so it stays 5.
        val isMoreThan48HrsSelected = viewModel.timeRange?.startTimeRange != null &&
                viewModel.timeRange?.endTimeRange != null &&
                TimeUnit.SECONDS.toHours(
                    (viewModel.timeRange?.endTimeRange ?: 0L) - (viewModel.timeRange?.startTimeRange
                        ?: 0L)
                ) > thresholdHours

        val newInterval = if (isMoreThan48HrsSelected) 30 else 5

        // When the interval is unchanged, setting the spinner would not change its selection, so
        // statistics are requested directly.
        if (viewModel.selectedInterval == newInterval) {
            viewModel.requestStatistics()
            return
        }

        // A different interval is applied through the spinner, whose item listener belongs to the
        // view model.
        binding.intervalSection.intervalSpinner.setSelection(
            viewModel.indexOfInterval(
                newInterval
            )
        )
    }

    private fun updateSensorBanner(
        binding: FuelStatisticsBinding,
        graphData: FuelGraphDataModel?
    ) {
        // Only the first sensor's status is checked. With no sensors, the banner and separator
        // keep their current visibility.
        val sensor = graphData?.fuelSensors?.firstOrNull()
        sensor?.let { sensor ->
            when (sensor.currentSensorStatus) {
                "offline" -> {
                    binding.selbeViaBanner.makeVisible()
                    binding.selbeViaBanner.setDescription(
                        getString(
                            AppResourceIds.fuel_sensor_offline_description,
                            sensor.lastDataReceivedAt?.let { DateFormats.INSTANCE.slashDateTime.format(it.toMillisLong()) } ?: ""
                        )
                    )
                    binding.selbeViaBanner.setBannerButtonClickListener { showSensorOfflineSheet(it as View) }
                    binding.locoSeparatorComposeView.makeVisible()
                }

                else -> {
                    binding.selbeViaBanner.setGone()
                    binding.locoSeparatorComposeView.setGone()
                }
            }
        }
    }

    private fun showSensorOfflineSheet(view: View) {
        // The vehicle id comes from the view model's sensor id, defaulting to 0.
        val bottomSheetFragment = SelbeViaOfflineFragment.newInstance(
            viewModel.sensorId ?: 0
        )
        bottomSheetFragment.show(supportFragmentManager, "Fuel Sensor Offline BottomSheet")
    }

    private fun openToolbarMenu() {
        // Opens the details screen with the view model's current response data, which may predate
        // the latest fetch.
        activityNavigator.openFuelStatisticsDetails(this, viewModel.responseData)
    }


    private fun drawFuelChart() {
        val builder = viewModel.chartBuilder

        // Draws all series from the entry lists that refreshFromResponse prepared.
        builder.drawFuelChart(
            context = this,
            fuelEntries = viewModel.sensorEntries,
            refuelEntries = viewModel.refuelEntries,
            fuelTheftEntries = viewModel.theftEntries,
            allEventsMap = viewModel.entryTimestamps,
            combinedChart = binding.chartSection.fuelChart
        )
    }


    private fun startDataLoad() {
        lifecycleScope.launch {
            // refreshFromResponse runs on the IO dispatcher. await returns to the main thread
            // before the dialog and chart are touched.
            async(Dispatchers.IO) {
                viewModel.refreshFromResponse()
            }.await()
            refuelAlertDialog.setData(
                viewModel.refuelingAlerts,
                viewModel.fuelTheftAlerts,
                viewModel.totalRefuelLiveData.value,
                viewModel.totalFuelTheftLiveData.value
            )
            // The deep-linked event opens the refuel dialog only once, after its data has been
            // set. The event id serves as the tab index.
            if (!initialFetchDone && fuelEventId != null) {
                showRefuelDialog(fuelEventId ?: 0)
                initialFetchDone = true
            }
            drawFuelChart()
        }

    }

}
