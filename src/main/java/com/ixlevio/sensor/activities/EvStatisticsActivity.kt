/*
 * Shows battery, charging and usage statistics for one electric vehicle, read from the
 * "vehicle_id" and "vehicle_number" intent extras. On creation the activity registers on the event
 * bus, attaches LiveData observers and requests vehicle details and the BMS profile. A change in
 * installed time sets up the date picker and reloads sensor data. Each date picker event stores
 * the chosen range on the shared SensorChartViewModel and starts five loads. Every load shows a
 * loading state, and the matching observer's render method hides it and fills its card, so loads
 * and renders work in pairs.
 */
package com.ixlevio.sensor.activities

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity2
import app.vehicle.info.EvChargingSummaryBottomSheet
import app.vehicle.info.ChargingInfoFragment
import app.vehicle.info.LegendFragment
import app.vehicle.info.TooltipFragment
import app.vehicle.info.VehicleActionsFragment
import app.callback.AlertSourceFilter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.sensor.model.BatteryLevelChartResponseModel
import com.ixlevio.sensor.model.BatteryTempChartResponseData
import com.ixlevio.sensor.model.BatteryTempChartResponseModel
import com.ixlevio.sensor.model.BatteryUsageChartData
import com.ixlevio.sensor.model.BatteryUsageChartResponseData
import com.ixlevio.sensor.model.BatteryUsageChartResponseModel
import com.ixlevio.sensor.model.EvBatteryLevelGraphData
import com.ixlevio.sensor.model.EvChargingSummaryResponseModel
import com.ixlevio.sensor.model.EvGraphValueUnitClass
import com.ixlevio.sensor.model.EvSensorDataResponseModel
import com.ixlevio.sensor.model.EvUsageStatisticsResponseModel
import com.ixlevio.sensor.model.SocDetails
import com.ixlevio.sensor.model.SpeedEnergyTableResponseModel
import com.ixlevio.sensor.model.SpeedGraphData
import databinding.BatteryStatusBinding
import databinding.EvStatisticsBinding
import enums.ChargingState
import enums.ChargingType
import app.ui.extensions.addImageSpanAfterText
import app.ui.extensions.makeVisible
import app.ui.extensions.millisToSeconds
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setInvisible
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.toMillisLong
import app.ui.extensions.unregisterEventBus
import app.common.DateFormats
import app.compose.ComposableRunner
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.image.AppResourceIds
import app.image.ColorRes
import app.image.DrawableIds
import app.image.ResourceIds
import statistics.EvStatisticsComposables
import app.util.DateTimeUtils
import sensor.charts.SensorChartViewModel

/**
 * Every view access goes through the nullable binding with safe calls, so any render or load that
 * runs while binding is null does nothing instead of throwing.
 */
class EvStatisticsActivity : BaseActivity2() {

    /**
     * Activity-scoped view model, created on first access. It holds the selected start and end
     * times, the chart builders and adapters, and every LiveData this screen observes.
     */
    private val viewModel: SensorChartViewModel by viewModels()
    /**
     * Set once in onCreate before any other use; stays null until then.
     */
    private var binding: EvStatisticsBinding? = null


    /**
     * The anchor view is not used. Only the sheet's position in the fragment manager, tagged
     * "EvChargingSummaryBottomSheet", matters here.
     */
    private fun openChargingSummarySheet(
        model: EvChargingSummaryResponseModel,
        anchorView: View?,
    ) {
        // newInstance takes no arguments, so the history list is placed on the shared view model
        // before the sheet is shown.
        viewModel.chartList = model.chargingHistoryList
        EvChargingSummaryBottomSheet.newInstance().show(supportFragmentManager, "EvChargingSummaryBottomSheet")
    }

    private fun openBatteryTempSheet(
        model: BatteryTempChartResponseModel,
        anchorView: View
    ) {
        // The date range label is built when the sheet opens, so it matches the range last stored
        // by datePickerEventBusListener.
        activityNavigator.openBatteryTemp(
            this,
            BatteryTempChartResponseData(model),
            dateRangeLabel = buildDateRangeLabel()
        )
    }

    private fun openBatteryUsageSheet(
        model: BatteryUsageChartResponseModel,
        anchorView: View
    ) {
        activityNavigator.openBatteryUsage(this, BatteryUsageChartResponseData(model), dateRangeLabel = buildDateRangeLabel())
    }

    /**
     * Passes both the range key, which is one day or longer, and the formatted label, so the next
     * screen gets the same day bucket the card's chart was drawn with.
     */
    private fun openBatteryLevelSheet(
        model: BatteryLevelChartResponseModel,
        anchorView: View
    ) {
        // A missing start or end counts as 0 for the key. For example, a null start with end 86400
        // gives a difference of 86400, which is one day.
        val start = viewModel.startTime ?: 0L
        val end = viewModel.endTime ?: 0L
        val rangeLabel = getRangeKey(start, end)
        activityNavigator.openBatteryLevel(
            this,
            model,
            rangeOfDays = rangeLabel,
            batteryLevelDateRangeLabel = buildDateRangeLabel()
        )
    }

    /**
     * Shows the top card's loading shimmer. renderUsageStatistics later hides the shimmer and
     * shows the card again. A missing "vehicle_id" extra is passed on as -1.
     */
    private fun fetchBatteryUsageData(startTime: Long, endTime: Long) {
        binding?.topSection?.topCard?.setGone()
        binding?.topSection?.topShimmer?.root?.makeVisible()
        viewModel.loadEvUsageStatistics(intent.getLongExtra("vehicle_id", -1L), startTime, endTime)
    }


    /**
     * Returns null when the wrapper or its value is null. Otherwise it formats the value to two
     * decimals in the default locale with its unit; for example 3.456 with unit kWh gives "3.46"
     * and "kWh" to the value_with_unit string.
     */
    private fun formatGraphValue(egvuc: EvGraphValueUnitClass?) =
        egvuc?.value?.let {
            getString(AppResourceIds.value_with_unit, String.format("%.2f", it.toFloat()), egvuc.unit)
        }

    /**
     * Builds the "from – to" text shown under the charts from the view model's stored range. A
     * one-day range uses a date-and-hour start and an hour-with-AM/PM end. Longer ranges use date
     * and hour for both ends.
     */
    private fun buildDateRangeLabel(): String {
        val start = viewModel.startTime ?: 0L
        val end = viewModel.endTime ?: 0L
        val isOneDay = getRangeKey(start, end) == "ONE_DAY_SELECTED"
        return getString(
            AppResourceIds.date_range,
            if (isOneDay) DateFormats.INSTANCE.getDateHour()
                .format(viewModel.startTime?.toMillisLong()) else DateFormats.INSTANCE.getDateHour()
                .format(viewModel.startTime?.toMillisLong()),
            if (isOneDay) DateFormats.INSTANCE.getHourAmPm().format(viewModel.endTime?.toMillisLong()) else DateFormats.INSTANCE.getDateHour()
                .format(viewModel.endTime?.toMillisLong())
        )
    }

    // Start and end are in seconds; 86400 is one day
    private fun getRangeKey(start: Long, end: Long): String {
        // The bound is inclusive. end − start = 86400 gives ONE_DAY_SELECTED, 86401 gives
        // TWO_DAY_OR_THREE_DAYS_SELECTED. The string is handed to the chart builders and the
        // battery level screen, so both spellings must stay as they are.
        return if ((end - start) <= 86400) {
            "ONE_DAY_SELECTED"
        } else {
            "TWO_DAY_OR_THREE_DAYS_SELECTED"
        }
    }

    /**
     * Does nothing if no DatePickerFragment sits in date_picker_container, because the safe cast
     * yields null.
     */
    private fun showDatePicker() {
        val frag =
            supportFragmentManager.findFragmentById(ResourceIds.date_picker_container) as? DatePickerFragment
        // datePickerEventBusListener acts only on events whose picker type is EV_STATISTIC, so
        // this host value and that check must stay paired.
        frag?.setHost(DatePickerFragment.Host.EV_STATISTIC)
        frag?.updateItemRange(1)
    }

    /**
     * Attaches the usage-statistics adapter that renderUsageStatistics fills. It runs again on
     * every installed-time update, which also swaps in a new layout manager.
     */
    private fun setupRecyclerView() {
        binding?.topSection?.topRecycler?.adapter = viewModel.chartProvider
        binding?.topSection?.topRecycler?.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this)
    }

    /**
     * Draws the battery level chart, used for ranges of three days or less, into the chart view it
     * shares with the battery usage chart. Bars come from graph data and charging status, and
     * speed comes from speedGraphData.
     */
    private fun renderBatteryLevelChart(model: BatteryLevelChartResponseModel) {
        val charts = viewModel.chartBuilder
        // graphData is copied into a mutable list before it is handed over, so the builder works
        // on a copy of the model's list.
        val lineData =
            viewModel.buildChargingBarData(model.graphData?.toMutableList(), model.chargingStatus)
        val combinedChartData = viewModel.buildSpeedEntries(model.speedGraphData)

        val batteryLevelCombinedChart = binding?.batteryLevelSection?.chartView

        val start = viewModel.startTime ?: 0L
        val end = viewModel.endTime ?: 0L
        // The day bucket decides how the builder lays out the x axis. For example, a 172800-second
        // range gives TWO_DAY_OR_THREE_DAYS_SELECTED.
        val rangeOfDays = getRangeKey(start, end)

        charts.drawEvBatteryChart(
            this,
            lineData,
            combinedChartData,
            batteryLevelCombinedChart,
            rangeOfDays,
            object : OnChartValueSelectedListener {
                // Tapping a point opens a detail sheet chosen by the type of the entry's data; see
                // showGraphDetailSheet.
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    showGraphDetailSheet(e)
                }

                override fun onNothingSelected() {
                    // no-op
                }
            }
        )
    }

    /**
     * Draws the usage chart, used for ranges over three days, from three series built out of the
     * same model: normal bars, a second bar series and a distance line. It uses the same chart
     * view as the battery level chart.
     */
    private fun renderBatteryUsageChart(model: BatteryUsageChartResponseModel) {
        val builder = viewModel.chartBuilder
        val normalBarData = viewModel.buildBatteryUsageEntries(model)
        val barData = viewModel.buildBatteryUsageSeries(model)
        val lineData = viewModel.buildBatteryDistanceEntries(model)

        // Tapping a bar passes its entry to showBatteryUsageDetailSheet, which ignores entries
        // whose data is not BatteryUsageChartData.
        builder.drawBatteryUsageChart(this, normalBarData, barData, lineData, binding?.batteryLevelSection?.chartView,
            object: OnChartValueSelectedListener{
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    showBatteryUsageDetailSheet(e)
                }

                override fun onNothingSelected() {}
            })

    }

    /**
     * Clears the formatter, data and drawing before anything else, so an empty or null response
     * never leaves the previous range's lines on screen.
     */
    private fun renderBatteryTempChart(model: BatteryTempChartResponseModel?) {
        binding?.batteryTempSection?.chartView?.apply {
            xAxis.valueFormatter = null; clear(); invalidate()
        }
        // A null or empty model hides the whole temperature section and returns. The next
        // non-empty response shows it again on the line below.
        if (model == null || model.isEmpty()) {
            binding?.batteryTempSection?.root?.setGone()
            return
        }
        binding?.batteryTempSection?.root?.makeVisible()
        // The legend is filled before the chart is drawn. Its tap target keeps the model given
        // here, so opening the sheet shows this response.
        renderTempLegend(model)
        val charts = viewModel.chartBuilder
        val lineData = viewModel.buildBatteryTempEntries(model)
        val combinedChart = binding?.batteryTempSection?.chartView

        val start = viewModel.startTime ?: 0L
        val end = viewModel.endTime ?: 0L
        val rangeLabel = getRangeKey(start, end)

        charts.drawLineChart(this, lineData, combinedChart, rangeLabel)
        // Reverses the loading state set in loadBatteryTempData: the top card is shown and the
        // bottom card is hidden.
        binding?.batteryTempSection?.cardTop?.makeVisible()
        binding?.batteryTempSection?.cardBottom?.setGone()
    }

    /**
     * Reuses the shared legend layout for one series. Tabs one and two are made invisible, tabs
     * three and four and the speed text are removed, and only tab five is shown, labelled as
     * battery temperature.
     */
    private fun renderTempLegend(model: BatteryTempChartResponseModel) {
        // Returns early when the binding is not yet inflated.
        val sectionBinding = binding?.batteryTempSection ?: return

        sectionBinding.apply {
            tabOne.root.setInvisible()
            tabTwo.root.setInvisible()
            tabThree.root.setGone()
            tabFour.root.setGone()
            speedText.setGone()

            titleText.text = getString(AppResourceIds.battery_temperature)
            tabFive.apply {
                root.makeVisible()
                label.text = getString(AppResourceIds.battery_temperature)
                container.background =
                    ContextCompat.getDrawable(this@EvStatisticsActivity, DrawableIds.legend_temperature)
            }

            summaryText.text = getString(AppResourceIds.temperature_summary_label, getString(AppResourceIds.temperature_summary_unit))
            dateRangeText.text = buildDateRangeLabel()

            // Replaces any earlier click listener, so each tap opens the sheet for the latest
            // temperature response.
            tapTarget.setOnClickListener {
                openBatteryTempSheet(
                    model,
                    it
                )
            }

        }
    }

    /**
     * Order matters: the toolbar is set, observers are attached, and only then are vehicle details
     * and the BMS profile requested, so results go to observers that already exist.
     */
    private fun initScreen() {
        val title =
            getString(AppResourceIds.label_with_value, getString(AppResourceIds.ev_statistics), intent.getStringExtra("vehicle_number"))
        initializeChildActivityToolbar(title, true)
        observeViewModel()
        // A missing "vehicle_id" extra reaches the view model as -1.
        viewModel.loadVehicleDetails(intent.getLongExtra("vehicle_id", -1L))
        loadSocData()
    }

    // Each LiveData is observed only if it has no observers yet
    private fun observeViewModel() {
        val installedTimeLiveData = viewModel.installedTimeLiveData
        // The guard stops a second call to observeViewModel from adding a second observer, which
        // would render every update twice.
        if (!installedTimeLiveData.hasObservers()) {
            // Each installed-time value reloads the date picker, the usage list adapter and the
            // sensor snapshot, whatever the new value is.
            installedTimeLiveData.observe(this) { reloadAllData() }
        }

        val vehicleDetailsLiveData = viewModel.vehicleDetailsLiveData
        if (!vehicleDetailsLiveData.hasObservers()) {
            // Renders the status card from one response. SOC details are drawn only when present;
            // temperature, energy and cycles are always drawn. The card is then shown and the
            // loading section hidden, which reverses what loadSensorData set.
            vehicleDetailsLiveData.observe(this) { it ->
                it.socDetails?.let { renderSocDetails(it) }
                renderBatteryTemperature(it)
                renderEnergyStats(it)
                renderBatteryCycles(it)
                binding?.batteryStatusSection?.root?.makeVisible()
                binding?.loadingSection?.root?.setGone()
            }
        }

        val evUsageLiveData = viewModel.evUsageLiveData
        if (!evUsageLiveData.hasObservers()) {
            evUsageLiveData.observe(this) { renderUsageStatistics(it) }
        }

        // The battery level and battery usage observers both draw into batteryLevelSection.
        // Whichever response arrives last decides what the card shows.
        val batteryLevelLiveData = viewModel.batteryLevelLiveData
        if (!batteryLevelLiveData.hasObservers()) {
            batteryLevelLiveData.observe(this) { renderBatteryLevelCard(it) }
        }

        val batteryUsageLiveData = viewModel.batteryUsageLiveData
        if (!batteryUsageLiveData.hasObservers()) {
            batteryUsageLiveData.observe(this) { renderBatteryUsageCard(it) }
        }

        val batteryTempLiveData = viewModel.batteryTempLiveData
        if (!batteryTempLiveData.hasObservers()) {
            // The temperature model may be null; renderBatteryTempChart handles null by hiding its
            // section.
            batteryTempLiveData.observe(this) { renderBatteryTempChart(it) }
        }

        val speedEnergyLiveData = viewModel.speedEnergyLiveData
        if (!speedEnergyLiveData.hasObservers()) {
            speedEnergyLiveData.observe(this) { renderSpeedEnergyTable(it) }
        }

        val chargingSummaryLiveData = viewModel.chargingSummaryLiveData
        if (!chargingSummaryLiveData.hasObservers()) {
            chargingSummaryLiveData.observe(this) { renderChargingSummary(it) }
        }

        val bmsProfileLiveData = viewModel.bmsProfileLiveData
        if (!bmsProfileLiveData.hasObservers()) {
            bmsProfileLiveData.observe(this) {

                // The two calls use opposite conditions. With no battery capacity the disclaimer
                // banner is shown and the speed section hidden; with a capacity the reverse
                // happens.
                binding?.disclaimerBanner?.setVisibilityOrHide(it.bmsData?.batteryCapacity == null)
                binding?.speedSection?.root?.setVisibilityOrHide(it.bmsData?.batteryCapacity != null)

            }
        }
    }

    /**
     * Labels the shared legend and texts for either chart. When the passed type equals
     * viewModel.batteryLevelType, tab one reads battery level and the side text reads speed. Any
     * other type gives battery usage and an energy-consumption secondary label.
     */
    private fun applyTabStyles(binding: EvStatisticsBinding?, batteryLevelType: String?) {
        binding?.batteryLevelSection?.apply {
            tabOne.label.text =
                getString(if (batteryLevelType == viewModel.batteryLevelType)
                    AppResourceIds.battery_level else AppResourceIds.battery_usage
                )
            tabOne.container.background =
                ContextCompat.getDrawable(this@EvStatisticsActivity, DrawableIds.legend_battery_level)
            tabTwo.label.text = getString(AppResourceIds.fast_charge)
            tabTwo.container.background =
                ContextCompat.getDrawable(this@EvStatisticsActivity, DrawableIds.legend_fast_charge)
            tabThree.label.text =
                getString(if (batteryLevelType == viewModel.batteryLevelType) AppResourceIds.speed else AppResourceIds.speed)
            tabThree.container.background =
                ContextCompat.getDrawable(this@EvStatisticsActivity, DrawableIds.legend_speed)
            tabFour.label.text = getString(AppResourceIds.normal_charge)
            tabFour.container.background =
                ContextCompat.getDrawable(this@EvStatisticsActivity, DrawableIds.legend_normal_charge)

            // The range label is rebuilt each time, so it follows the range stored by the latest
            // date picker event.
            dateRangeText.text = buildDateRangeLabel()
            summaryText.text =
                getString(AppResourceIds.summary_label, getString(AppResourceIds.summary_battery_label))
            speedText.text = if (batteryLevelType == viewModel.batteryLevelType)
                getString(AppResourceIds.speed_label) else getString(
                AppResourceIds.secondary_label,
                getString(AppResourceIds.energy_consumption)
            )
        }
    }


    /**
     * Clears the shared chart before drawing, because the usage chart may have used the same view
     * with a different formatter.
     */
    private fun renderBatteryLevelCard(model: BatteryLevelChartResponseModel) {
        binding?.batteryLevelSection?.chartView?.apply {
            xAxis.valueFormatter = null; clear(); invalidate()
        }
        renderBatteryLevelChart(model = model)
        // Styled with the level type, so the labels take the battery level branch in
        // applyTabStyles.
        applyTabStyles(binding, viewModel.batteryLevelType)
        // The click listener keeps this model, so a later usage response replaces it with its own
        // listener.
        binding?.batteryLevelSection?.tapTarget?.setOnClickListener { openBatteryLevelSheet(model = model, it) }
        // Ends the loading state that loadSpeedData started.
        binding?.batteryLevelSection?.cardTop?.makeVisible()
        binding?.batteryLevelSection?.cardBottom?.setGone()
    }

    /**
     * Unlike the level card, an empty usage model still clears the chart, sets the labels and sets
     * the tap target; only the drawing is skipped, leaving an empty chart.
     */
    private fun renderBatteryUsageCard(model: BatteryUsageChartResponseModel) {
        binding?.batteryLevelSection?.chartView?.apply {
            xAxis.valueFormatter = null; clear(); invalidate()
        }
        applyTabStyles(binding, viewModel.batteryUsageType)
        if (!model.isEmpty()) renderBatteryUsageChart(model)
        binding?.batteryLevelSection?.tapTarget?.setOnClickListener { openBatteryUsageSheet(model = model, it) }
        binding?.batteryLevelSection?.cardTop?.makeVisible()
        binding?.batteryLevelSection?.cardBottom?.setGone()

    }

    /**
     * Runs on each installed-time update. The date picker comes first, then the adapter, then the
     * sensor reload.
     */
    private fun reloadAllData() {
        showDatePicker()
        setupRecyclerView()
        loadSensorData()
    }

    /**
     * Fills the temperature line. The title always gets its info icon and tooltip, but the value
     * and its colour change only when a temperature is present.
     */
    private fun renderBatteryTemperature(model: EvSensorDataResponseModel) {
        binding?.batteryStatusSection?.apply {
            val temp = model.batteryTemperature?.toDouble()
            temperatureTitle.text =
                getString(AppResourceIds.text_with_info_icon, getString(AppResourceIds.battery_temperature_title))
            // The image span is placed by the placeholder marker, with 1 passed as the extension's
            // last argument.
            temperatureTitle.addImageSpanAfterText(
                "[icon_placeholder]",
                DrawableIds.ic_info,
                1
            )
            temperatureTitle.setOnClickListener { showBatteryToolTip(it) }
            // With no temperature, the value text and colour keep whatever they showed before.
            temp?.let {
                temperatureValue.text =
                    getString(AppResourceIds.temperature_value, String.format("%.2f", it))
                // The bands are checked from the bottom with strict less-than. 19.9 is cold, 20
                // and 39.9 are normal, 40 and 59.9 are warning, 60 and above are critical, and any
                // negative reading is cold.
                temperatureValue.setTextColor(
                    when {
                        it < 20 -> ContextCompat.getColor(
                            this@EvStatisticsActivity,
                            ColorRes.status_cold
                        )

                        it < 40 -> ContextCompat.getColor(
                            this@EvStatisticsActivity,
                            ColorRes.status_normal
                        )

                        it < 60 -> ContextCompat.getColor(
                            this@EvStatisticsActivity,
                            ColorRes.status_warning
                        )

                        else -> ContextCompat.getColor(this@EvStatisticsActivity, ColorRes.status_critical)
                    }
                )
            }
        }
    }

    /**
     * With a known total the text reads consumed of total, for example "120" of "1500". Without a
     * total it shows the consumed count, or not-available, followed by a grey not-available note
     * with an info icon that opens the cycle tooltip.
     */
    private fun renderBatteryCycles(model: EvSensorDataResponseModel) {
        binding?.batteryStatusSection?.apply {
            if (model.totalBatteryCycle != null) {
                cycleCount.text = getString(
                    AppResourceIds.battery_cycles_of_total,
                    model.batteryCycleConsumed.toString(),
                    model.totalBatteryCycle.toString()
                )
            } else {
                cycleCount.text = getString(
                    AppResourceIds.battery_cycles_consumed,
                    (model.batteryCycleConsumed ?: getString(AppResourceIds.not_available)).toString()
                )
                val text = getString(AppResourceIds.text_with_info_icon, getString(AppResourceIds.not_available))

                // The grey colour spans the whole appended text, from 0 to its length, and the
                // exclusive flags keep it from spreading to text added later at either end.
                val spannable = SpannableString(text)
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@EvStatisticsActivity,
                        ColorRes.text_secondary)),
                    0,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Appended after the consumed text that was just set, so both parts appear in one
                // view.
                cycleCount.append(spannable)

                cycleCount.addImageSpanAfterText(
                    "[icon_placeholder]",
                    DrawableIds.ic_info,
                    1
                )
                // This listener is set only in the no-total branch. A later response with a total
                // keeps the old listener, because nothing removes it.
                cycleCount.setOnClickListener { showCycleToolTip(it) }
            }
        }
    }

    /**
     * Used for ongoing charging. A chargingSpeed equal to FAST_CHARGE.value gets the fast style
     * with the warning colour. Any other speed value gets the normal-charge style with the normal
     * colour.
     */
    private fun renderFastChargeStatus(
        binding: BatteryStatusBinding,
        socDetails: SocDetails,
    ) {
        binding.apply {
            // Needed because renderSlowChargeStatus hides this icon. Without this line the icon
            // would stay hidden after a not-charging state.
            chargeIcon.makeVisible()
            if (socDetails.chargingSpeed == ChargingType.FAST_CHARGE.value) {
                chargeStateBg.background =
                    ContextCompat.getDrawable(this@EvStatisticsActivity, DrawableIds.bg_fast_charging)
                chargeIcon.setImageDrawable(ContextCompat.getDrawable(this@EvStatisticsActivity,
                    DrawableIds.ic_fast_charging))
                chargeStateText.text = getString(AppResourceIds.fast_charge)
                chargeStateText.setTextColor(
                    ContextCompat.getColor(
                        this@EvStatisticsActivity,
                        ColorRes.status_warning
                    )
                )
            } else {
                chargeStateBg.background =
                    ContextCompat.getDrawable(this@EvStatisticsActivity, DrawableIds.bg_normal_charging)
                chargeIcon.setImageDrawable(ContextCompat.getDrawable(this@EvStatisticsActivity,
                    DrawableIds.ic_normal_charging))
                chargeStateText.text = getString(AppResourceIds.normal_charge)
                chargeStateText.setTextColor(
                    ContextCompat.getColor(
                        this@EvStatisticsActivity,
                        ColorRes.status_normal
                    )
                )
            }

            // Shows the time to fill as a label and value with its unit, built from the
            // time-to-fill value and unit.
            timeToFillText.text = getString(
                AppResourceIds.label_with_value,
                getString(AppResourceIds.time_to_fill),
                getString(AppResourceIds.quantity_with_unit, socDetails.timeToFill?.value.toString(), socDetails.timeToFill?.unit)
            )


            startTimeText.text =
                getString(AppResourceIds.started_at, socDetails.startTime)
        }
    }

    /**
     * Despite its name, it draws the not-charging state, used for the unknown and complete
     * charging states. The time-to-fill line shows the start SOC to end SOC, and the start line
     * shows the start to end time with not-available fallbacks.
     */
    private fun renderSlowChargeStatus(
        binding: BatteryStatusBinding,
        socDetails: SocDetails,
    ) {
        binding.apply {
            chargeStateBg.background =
                ContextCompat.getDrawable(this@EvStatisticsActivity, DrawableIds.bg_not_charging)
            chargeStateText.text = getString(AppResourceIds.not_charging)
            chargeStateText.setTextColor(
                ContextCompat.getColor(
                    this@EvStatisticsActivity,
                    ColorRes.status_idle
                )
            )
            // The icon is hidden here. renderFastChargeStatus sets its image and makes it
            // visible again.
            chargeIcon.setGone()

            // Both ends use percent_value, for example start 20 and end 80 give two percent
            // strings joined by from_to, with an arrow image placed by the placeholder.
            timeToFillText.text = getString(
                AppResourceIds.from_to,
                getString(AppResourceIds.percent_value, socDetails.startSoc.toString()),
                getString(AppResourceIds.percent_value, socDetails.endSoc.toString())
            )
            timeToFillText.addImageSpanAfterText(
                "[icon_placeholder]",
                DrawableIds.ic_arrow
            )

            startTimeText.text =
                getString(AppResourceIds.from_to, socDetails.startTime ?: getString(AppResourceIds.not_available), socDetails.endTime ?: getString(AppResourceIds.not_available))
            startTimeText.addImageSpanAfterText(
                "[icon_placeholder]",
                DrawableIds.ic_arrow
            )
        }
    }

    /**
     * The range line is updated only when both value and unit exist; otherwise it keeps its
     * earlier text and visibility. Without a SOC unit the method returns before touching the
     * gauge.
     */
    private fun renderRangeAndSoc(binding: BatteryStatusBinding, socDetails: SocDetails) {
        val rangeVal = socDetails.range?.value?.toFloat()
        val rangeUnit = socDetails.range?.unit

        if (rangeVal != null && rangeUnit != null) {
            binding.rangeText.makeVisible()
            binding.rangeText.text = getString(AppResourceIds.text_with_info_icon,
                getString(
                    AppResourceIds.label_with_value,
                    getString(AppResourceIds.range),
                    getString(AppResourceIds.quantity_with_unit, rangeVal.toString(), rangeUnit)
                )
            )
            binding.rangeText.addImageSpanAfterText(
                "[icon_placeholder]",
                DrawableIds.ic_info,
                0,
            )

            binding.rangeText.setOnClickListener { showRangeToolTip(it) }
        }

        val socVal = socDetails.soc?.value?.toFloat()
        // This return leaves renderRangeAndSoc, not just the expression, so every SOC view below
        // keeps its previous state.
        val socUnit = socDetails.soc?.unit ?: return

        // The normal display is set first. An out-of-range reading then overwrites the text,
        // colour, click listener, indicator and background.
        if (socVal != null) {
            binding.socBackground.background =
                ContextCompat.getDrawable(this@EvStatisticsActivity, DrawableIds.bg_soc)
            binding.batteryIndicator.makeVisible()
            // The gauge gets the truncated whole percent, so 67.8 becomes 67. Text colour is then
            // taken from the gauge for that percentage.
            binding.batteryGauge.setPercentage(socVal.toInt())
            binding.socText.setOnClickListener(null)
            binding.socText.text = getString(AppResourceIds.value_with_unit, socVal.toString(), socUnit)
            binding.socText.setTextColor(
                binding.batteryGauge.getColorBasedOnPercentage()
            )

            // Values below 0 or above 100, for example 105 or −1, show not-available in the
            // warning colour, hide the indicator, swap in the unavailable background, and make the
            // text open the vehicle actions sheet.
            if (socVal < 0 || socVal > 100) {
                binding.socText.text =
                    getString(AppResourceIds.text_with_info_icon, getString(AppResourceIds.not_available))
                binding.socText.addImageSpanAfterText(
                    "[icon_placeholder]",
                    DrawableIds.ic_info,
                    1,
                )
                binding.socText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        ColorRes.status_warning
                    )
                )
                binding.socText.setOnClickListener { showNoBatteryDataSheet(it) }
                binding.batteryIndicator.setInvisible()
                binding.socBackground.background =
                    ContextCompat.getDrawable(this@EvStatisticsActivity, DrawableIds.bg_soc_unavailable)
            }
        }
    }


    /**
     * Hides the status card and shows loading until the vehicle details observer renders the
     * response and reverses both.
     */
    private fun loadSensorData() {
        binding?.batteryStatusSection?.root?.setGone()
        binding?.loadingSection?.root?.makeVisible()
        viewModel.loadEvSensorData(intent.getLongExtra("vehicle_id", -1L))
    }

    private fun renderSocDetails(
        socDetails: SocDetails,
    ) {
        binding?.batteryStatusSection?.apply {
            // Ongoing charging goes to the charging renderer, and unknown or complete goes to the
            // not-charging renderer. Any other state value leaves the charge views as they were.
            // Range and SOC are rendered in every case.
            when (socDetails.chargingState) {
                ChargingState.CS_ONGOING.value -> {
                    renderFastChargeStatus(this, socDetails)
                }

                ChargingState.CS_UNKNOWN.value, ChargingState.CS_COMPLETE.value -> {
                    renderSlowChargeStatus(this, socDetails)
                }
            }

            renderRangeAndSoc(this, socDetails)
        }
    }

    /**
     * Distance and energy are passed to their strings with toString(). The energy line also gets
     * an info icon and a tooltip click.
     */
    private fun renderEnergyStats(model: EvSensorDataResponseModel) {
        binding?.batteryStatusSection?.apply {
            distanceText.text = getString(
                AppResourceIds.distance_value,
                model.distanceSinceLastCharged.toString()
            )
            energyText.text = getString(
                AppResourceIds.text_with_info_icon,
                getString(AppResourceIds.energy_value, model.energyConsumption.toString())
            )
            energyText.addImageSpanAfterText(
                "[icon_placeholder]",
                DrawableIds.ic_info,
                1
            )
            energyText.setOnClickListener { showEnergyToolTip(it) }
        }
    }


    /**
     * Shows the temperature card's bottom view and hides the top one until renderBatteryTempChart
     * reverses them.
     */
    private fun loadBatteryTempData(startTime: Long, endTime: Long) {
        binding?.batteryTempSection?.cardTop?.setGone()
        binding?.batteryTempSection?.cardBottom?.makeVisible()
        viewModel.loadBatteryTempChart(intent.getLongExtra("vehicle_id", -1L), startTime, endTime)
    }

    /**
     * Shows the shimmer and hides the data group until renderSpeedEnergyTable fills the table and
     * reverses both.
     */
    private fun loadEnergyData(startTime: Long, endTime: Long) {
        binding?.speedSection?.loadingShimmer?.root?.makeVisible()
        binding?.speedSection?.dataGroup?.setGone()
        viewModel.loadSpeedEnergyTable(intent.getLongExtra("vehicle_id", -1L), startTime, endTime)
    }

    /**
     * Hides both the data and the empty state while loading, so neither stays from the previous
     * range; renderChargingSummary then shows exactly one of them.
     */
    private fun loadChargingData(startTime: Long, endTime: Long) {
        binding?.chargingSummarySection?.loadingShimmer?.root?.makeVisible()
        binding?.chargingSummarySection?.dataViews?.setGone()
        binding?.chargingSummarySection?.emptyState?.root?.setGone()
        viewModel.loadEvChargingSummary(intent.getLongExtra("vehicle_id", -1L), startTime, endTime)
    }

    /**
     * The cut-off is inclusive for the level chart. A 259200-second range, three days, loads
     * battery level, and 259201 loads battery usage. Both responses end in the same card.
     */
    private fun loadSpeedData(startTime: Long, endTime: Long) {
        binding?.batteryLevelSection?.cardTop?.setGone()
        binding?.batteryLevelSection?.cardBottom?.makeVisible()
        // Ranges longer than three days (259200 seconds) load the usage chart
        if (endTime - startTime > 259200) {
            viewModel.loadBatteryUsageChart(intent.getLongExtra("vehicle_id", -1L), startTime, endTime)
        } else {
            viewModel.loadBatteryLevelChart(intent.getLongExtra("vehicle_id", -1L), startTime, endTime)
        }
    }

    /**
     * Its result drives the bmsProfileLiveData observer, which chooses between the disclaimer
     * banner and the speed section.
     */
    private fun loadSocData() {
        viewModel.loadBmsProfile(intent.getLongExtra("vehicle_id", -1L))
    }

    /**
     * An empty model leaves the adapter's earlier data in place. The banner then reflects whether
     * the adapter holds any data at all, and the card is shown again either way.
     */
    private fun renderUsageStatistics(model: EvUsageStatisticsResponseModel) {
        if (!model.isEmpty()) {
            val installationDate = viewModel.installedTimeLiveData.value
            val endTime = viewModel.endTime
            if (installationDate != null && endTime != null) {
                // Updated only when both installed time and end time are known. It is true when
                // the end is at or after the installed time, for example an end of 1000 against an
                // installed time of 900.
                viewModel.chartProvider.previousEnabled = endTime >= installationDate
            }
            // The model is paired into list items by the view model before it reaches the adapter.
            viewModel.chartProvider.setData(viewModel.pairEvUsageItems(model))
        }

        binding?.topSection?.topBanner?.setVisibilityOrHide(!viewModel.chartProvider
            .hasData())
        binding?.topSection?.topCard?.makeVisible()
        binding?.topSection?.topShimmer?.root?.setGone()
    }

    /**
     * The adapter and a new layout manager are set on every response before the list data is
     * replaced.
     */
    private fun renderSpeedEnergyTable(model: SpeedEnergyTableResponseModel) {
        binding?.speedSection?.apply {
            speedList.adapter = viewModel.barChartProvider
            speedList.layoutManager = LinearLayoutManager(this@EvStatisticsActivity)
            // Totals are passed through toInt(), so if they are fractional the fraction is dropped
            // and 12.9 shows as 12.
            totalDistanceText.text =
                getString(AppResourceIds.distance_value, model.totalDistance?.toInt().toString())

            totalEnergyText.text =
                getString(AppResourceIds.energy_value, model.totalEnergyConsumption?.toInt().toString())
        }
        // The data is set after the texts, and the shimmer is hidden only after the list has its
        // new rows.
        viewModel.barChartProvider.setData(model.speedEnergyTableList)
        binding?.speedSection?.loadingShimmer?.root?.setGone()
        binding?.speedSection?.dataGroup?.makeVisible()
    }

    /**
     * Shows either the charging history summary or its empty state. It fills the texts only when
     * the history list has items; the first item gives the last charge's end SOC and time.
     */
    private fun renderChargingSummary(model: EvChargingSummaryResponseModel) {
        binding?.chargingSummarySection?.apply {
            loadingShimmer.root.setGone()
            // Both lines use the same null-or-empty test with opposite results, so exactly one of
            // the data views and the empty state is visible.
            dataViews.setVisibilityOrHide(model.chargingHistoryList.isNullOrEmpty().not())
            emptyState.root.setVisibilityOrHide(model.chargingHistoryList.isNullOrEmpty())
            emptyState.text.text = getString(AppResourceIds.no_charging_history)
            emptyState.icon.setImageDrawable(ContextCompat.getDrawable(this@EvStatisticsActivity,
                DrawableIds.ic_no_charging_history))
            // This return leaves renderChargingSummary from inside apply. With an empty history,
            // the summary texts keep their previous values but stay hidden.
            if (model.chargingHistoryList.isNullOrEmpty()) return

            chargeCyclesText.text = getString(AppResourceIds.charge_cycles_value, model.chargeCycles.toString())

            // Takes the first list item as the last charge, so the list's order decides which
            // charge appears here.
            model.chargingHistoryList?.firstOrNull()?.let { firstItem ->
                lastChargeText.text =
                    getString(AppResourceIds.last_charge_value,
                        getString(AppResourceIds.percent_value,
                            firstItem.endSoc.toString()),
                        DateFormats.INSTANCE.getDateTimeReversed()
                            .format(firstItem.endTimeEpoch))
            }
            // The average, maximum and minimum SOC increases are each shown as percent strings;
            // max and min are combined into one line.
            avgSocText.text = getString(AppResourceIds.percent_value, model.avgSocIncrease.toString())

            socRangeText.text = getString(
                AppResourceIds.max_min_range,
                getString(
                    AppResourceIds.label_with_value,
                    getString(AppResourceIds.max),
                    getString(AppResourceIds.percent_value, model.maxSocIncrease.toString())
                ),
                getString(
                    AppResourceIds.label_with_value,
                    getString(AppResourceIds.min),
                    getString(AppResourceIds.percent_value, model.minSocIncrease.toString())
                )
            )
            detailsButton.setOnClickListener { openChargingSummarySheet(model, it) }
            // Durations are in minutes
            model.averageDuration?.let { duration ->
                avgDurationText.text =
                    DateTimeUtils.formatElapsedTime(duration.toInt() * 60 * 1000L,
                        this@EvStatisticsActivity)
            }
            // The range line is written only when both max and min exist. Each is turned into
            // milliseconds; for example 45 minutes becomes 45 × 60 × 1000 = 2,700,000 ms before
            // formatting.
            model.maxDuration?.let { max ->
                model.minDuration?.let { min ->
                    durationRangeText.text =
                        getString(
                            AppResourceIds.max_min_duration,
                            getString(
                                AppResourceIds.label_with_value,
                                getString(AppResourceIds.max),
                                DateTimeUtils.formatElapsedTime(max.toInt() * 60 * 1000L,
                                    this@EvStatisticsActivity)
                            ),
                            getString(
                                AppResourceIds.label_with_value,
                                getString(AppResourceIds.min),
                                DateTimeUtils.formatElapsedTime(min.toInt() * 60 * 1000L,
                                    this@EvStatisticsActivity)
                            )
                        )
                }
            }
        }
    }

    /**
     * The cycle tooltip is the only one created with a third argument, true. All four tooltips
     * share the tag "EvToolTipBottomSheet".
     */
    private fun showCycleToolTip(anchorView: View?) {
        TooltipFragment.newInstance(
            getString(AppResourceIds.battery_cycle),
            getString(AppResourceIds.battery_cycle_info),
            true
        ).show(supportFragmentManager, "EvToolTipBottomSheet")
    }

    private fun showEnergyToolTip(anchorView: View?) {
        TooltipFragment.newInstance(
            getString(AppResourceIds.energy_consumption),
            getString(AppResourceIds.energy_consumption_info)
        ).show(supportFragmentManager, "EvToolTipBottomSheet")
    }

    private fun showRangeToolTip(anchorView: View?) {
        TooltipFragment.newInstance(
            getString(AppResourceIds.range),
            getString(AppResourceIds.range_info)
        ).show(supportFragmentManager, "EvToolTipBottomSheet")
    }

    private fun showBatteryToolTip(anchorView: View?) {
        TooltipFragment.newInstance(
            getString(AppResourceIds.battery_temperature),
            getString(AppResourceIds.battery_temperature_info)
        ).show(supportFragmentManager, "EvToolTipBottomSheet")
    }

    /**
     * Opened from the unavailable SOC text. It gets the same vehicle id, with -1 when the extra is
     * missing.
     */
    private fun showNoBatteryDataSheet(anchorView: View?) {

        VehicleActionsFragment.newInstance(intent.getLongExtra("vehicle_id", -1L))
            .show(supportFragmentManager, "NoBatteryDataBottomSheet")
    }

    /**
     * The sheet depends on the type of the entry's data. Speed points show speed to two decimals,
     * and battery points show a percentage to two decimals. Null entries or any other data type
     * open nothing.
     */
    private fun showGraphDetailSheet(entry: Entry?) {
        when (val data = entry?.data) {
            is SpeedGraphData -> {
                LegendFragment.newInstance( DateFormats.INSTANCE.getSlashDateTime().format(data.time),
                     String.format("%.2f",data.speed), "VEHICLE_SPEED")
                    .show(supportFragmentManager, "BatteryLevelGraphBottomSheet")
            }

            is EvBatteryLevelGraphData -> {
                LegendFragment.newInstance(DateFormats.INSTANCE.getSlashDateTime().format(data.time?.toLong()),
                    getString(AppResourceIds.percent_value,String.format("%.2f",data.kilowatts)), "BATTERY_LEVEL")
                    .show(supportFragmentManager, "BatteryLevelGraphBottomSheet")
            }
        }
    }

    /**
     * Does nothing unless the entry carries BatteryUsageChartData. The date goes through
     * toMillisLong before formatting, and each of the four values may be null after
     * formatGraphValue.
     */
    private fun showBatteryUsageDetailSheet(entry: Entry?) {
        (entry?.data as? BatteryUsageChartData)?.let { data->
            ChargingInfoFragment.newInstance(DateFormats.INSTANCE.getSlashDate()
                .format(data.date?.toLong()?.toMillisLong()),
                formatGraphValue(data.energyConsumed),
                formatGraphValue(data.distance),
                formatGraphValue(data.normalCharge),
                formatGraphValue(data.fastCharge)).show(supportFragmentManager, "BatteryUsageGraphBottomSheet")

        }
    }

    /**
     * Runs on the main thread, so the loads below can change views directly. Events from other
     * picker hosts are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun datePickerEventBusListener(datePickerEvent: DatePickerEvent) {
        if (DatePickerFragment.Host.EV_STATISTIC == datePickerEvent.getPickerType()) {
            // Both ends are converted with millisToSeconds. If the object is not an
            // AlertSourceFilter, or either end is missing, nothing is stored or loaded.
            val alertSourceFilter = datePickerEvent.getObject() as? AlertSourceFilter
            val startTime = (alertSourceFilter?.start)?.millisToSeconds()
            val endTime = (alertSourceFilter?.end)?.millisToSeconds()
            if (startTime != null && endTime != null) {
                // The range is stored before the loads start, because buildDateRangeLabel, the
                // range-key callers and renderUsageStatistics read the stored times when responses
                // arrive.
                viewModel.startTime = startTime
                viewModel.endTime = endTime
                // Five independent loads, each showing its own loading state. Their responses may
                // arrive in any order, because each one renders into its own card.
                fetchBatteryUsageData(startTime, endTime)
                loadSpeedData(startTime, endTime)
                loadBatteryTempData(startTime, endTime)
                loadEnergyData(startTime, endTime)
                loadChargingData(startTime, endTime)
            }
        }
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before the Compose content is set, since every setContent call reads a view
        // from this binding.
        binding = EvStatisticsBinding.inflate(layoutInflater)
        // Six Compose views across four sections each get one of the EvStatisticsComposables
        // contents.
        binding?.chargingSummarySection?.composeTop?.let { ComposableRunner.setContent(it, EvStatisticsComposables.INSTANCE.sectionSeven) }
        binding?.chargingSummarySection?.composeMiddle?.let { ComposableRunner.setContent(it, EvStatisticsComposables.INSTANCE.sectionEleven) }
        binding?.chargingSummarySection?.composeBottom?.let { ComposableRunner.setContent(it, EvStatisticsComposables.INSTANCE.sectionEight) }
        binding?.speedSection?.composeView?.let { ComposableRunner.setContent(it, EvStatisticsComposables.INSTANCE.sectionFour) }
        binding?.batteryLevelSection?.composeView?.let { ComposableRunner.setContent(it, EvStatisticsComposables.INSTANCE.sectionTwelve) }
        binding?.batteryTempSection?.composeView?.let { ComposableRunner.setContent(it, EvStatisticsComposables.INSTANCE.sectionOne) }
        setContentView(binding?.root)
        // Registered before initScreen, so date picker events are received for the whole time
        // until onDestroy unregisters.
        registerEventBus()
        initScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with registerEventBus in onCreate. Without it the bus would keep delivering date
        // picker events to this activity after it is destroyed.
        unregisterEventBus()
    }

    companion object
}
