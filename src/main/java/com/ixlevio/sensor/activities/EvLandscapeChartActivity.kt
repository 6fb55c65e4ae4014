/*
 * Shows one of three battery charts full screen, chosen by the "CHART_TYPE" intent extra, with its
 * payload read from the "LANDSCAPE_ACTIVITY_DATA" extra. onCreate inflates the layout and then
 * calls dispatchChartFromIntent, which sends the payload to the level, usage or temperature path.
 * Each path fills the legend row and the date label, then gives view-model-built data to
 * viewModel.chartBuilder, which draws into the single batteryUsageChart view. Tapping a point on
 * the level or usage chart opens a bottom sheet describing that point.
 */
package com.ixlevio.sensor.activities

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import app.base.BaseActivity2
import databinding.EvLandscapeChartBinding
import app.common.DateFormats
import app.ui.extensions.hideStatusBar
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.toMillisLong
import app.vehicle.info.ChargingInfoFragment
import app.vehicle.info.LegendFragment
import sensor.charts.SensorChartViewModel
import com.ixlevio.R
import com.ixlevio.sensor.model.BatteryLevelChartResponseModel
import com.ixlevio.sensor.model.BatteryTempChartResponseData
import com.ixlevio.sensor.model.BatteryTempChartResponseModel
import com.ixlevio.sensor.model.BatteryUsageChartData
import com.ixlevio.sensor.model.BatteryUsageChartResponseData
import com.ixlevio.sensor.model.BatteryUsageChartResponseModel
import com.ixlevio.sensor.model.EvBatteryLevelGraphData
import com.ixlevio.sensor.model.EvGraphValueUnitClass
import com.ixlevio.sensor.model.SpeedGraphData
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class EvLandscapeChartActivity : BaseActivity2() {

    /**
     * Assigned in onCreate before dispatchChartFromIntent runs, because every chart path writes to
     * these views.
     */
    private lateinit var binding: EvLandscapeChartBinding

    /**
     * Activity-scoped view model that supplies the data-type constants compared in the legend
     * setup, the series builders and the chartBuilder used for drawing.
     */
    private val viewModel: SensorChartViewModel by viewModels()

    /**
     * Returns null when the wrapper or its value is null. Otherwise the value is rounded to two
     * decimals with the default locale and placed with its unit in value_with_unit, so a value of
     * 3.456 becomes "3.46".
     */
    private fun formatValueWithUnit(valueWithUnit: EvGraphValueUnitClass?): String? {
        valueWithUnit?.value?.toFloat()?.let { value ->
            return getString(
                R.string.value_with_unit, String.format("%.2f", value), valueWithUnit.unit,
            )
        }
        return null
    }

    private fun showBatteryLevelChart(response: BatteryLevelChartResponseModel, selectedDay: String) {
        // Bars come from the graph points plus the charging status, and a speed line is laid over
        // the same chart. Tapped points go to showBatteryLevelBottomSheet, which tells the two
        // series apart by the type of each entry's data.
        val barData = viewModel.buildChargingBarData(response.graphData?.toMutableList(), response.chargingStatus)
        val lineDataSet = viewModel.buildSpeedEntries(response.speedGraphData)
        viewModel.chartBuilder.drawEvBatteryChart(
            this, barData, lineDataSet, binding.batteryUsageChart, selectedDay, object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    showBatteryLevelBottomSheet(e)
                }
                override fun onNothingSelected() {}
            },
        )
    }

    private fun showBatteryUsageChart(response: BatteryUsageChartResponseModel) {
        // All three series are built from the same response, so the bars, usage series and
        // distance entries share one set of days.
        val barData = viewModel.buildBatteryUsageEntries(response)
        val usageSeries = viewModel.buildBatteryUsageSeries(response)
        val distanceEntries = viewModel.buildBatteryDistanceEntries(response)
        viewModel.chartBuilder.drawBatteryUsageChart(
            this, barData, usageSeries, distanceEntries, binding.batteryUsageChart, object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    showBatteryUsageBottomSheet(e)
                }
                override fun onNothingSelected() {}
            },
        )
    }

    /**
     * dataType switches labels between the level chart and the usage chart: a value equal to
     * viewModel.batteryLevelType gives level wording, and any other value gives usage and distance
     * wording.
     */
    private fun setupBatteryUsageLegends(dataType: String, selectedDay: String ) {
        with(binding) {
            batteryUsageLegends.makeVisible()
            with(batteryLevelLegend) {
                text.text =
                    if (dataType == viewModel.batteryLevelType) getString(R.string.battery_level) else getString(R.string.battery_used)
                indicator.background = ContextCompat.getDrawable(this@EvLandscapeChartActivity, R.drawable.brown_rounded_rect)
            }
            with(batteryChargedLegend) {
                text.text = getString(R.string.battery_charged)
                indicator.background = ContextCompat.getDrawable(this@EvLandscapeChartActivity, R.drawable.orange_rounded_rect)
            }
            with(batteryChargingLegend) {
                text.text =
                   if (dataType == viewModel.batteryLevelType) getString(R.string.battery_charging) else getString(R.string.battery_charging)
                indicator.background = ContextCompat.getDrawable(this@EvLandscapeChartActivity, R.drawable.grey_rounded_rect)
            }
            with(batteryDrivingLegend) {
                text.text = getString(R.string.battery_driving)
                indicator.background = ContextCompat.getDrawable(this@EvLandscapeChartActivity, R.drawable.dark_orange_rounded_rect)
            }
            // selectedDay here is the CHART_BOTTOM_DATE extra, not the SELECTED_DAY value passed
            // to the chart builder.
            dateTv.text = selectedDay

            speedTextNumber.text = getString(R.string.legend_info, getString(R.string.vehicle_speed))
            speedTv.text = if (dataType == viewModel.batteryLevelType) getString(R.string.battery_level_legend_info) else getString(R.string.distance_legend_info, getString(R.string.vehicle_distance))
        }
    }

    private fun dispatchChartFromIntent() {
        // A missing or unknown CHART_TYPE matches no branch, so no chart is drawn and the legend
        // views keep their layout state.
        when (intent.getStringExtra("CHART_TYPE")) {
            "BATTERY_LEVE_CHART_TYPE" -> {
                // API 33 and later use the typed getParcelableExtra; older versions use the
                // deprecated generic overload. In both cases a null payload is passed on to the
                // show method.
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getParcelableExtra("LANDSCAPE_ACTIVITY_DATA", BatteryLevelChartResponseModel::class.java)
                else
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<BatteryLevelChartResponseModel>("LANDSCAPE_ACTIVITY_DATA")
                showBatteryLevelChartFromIntent(data)
            }
            "BATTERY_USAGE_CHART_TYPE" -> {
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getParcelableExtra("LANDSCAPE_ACTIVITY_DATA", BatteryUsageChartResponseData::class.java)
                else
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<BatteryUsageChartResponseData>("LANDSCAPE_ACTIVITY_DATA")
                showBatteryUsageChartFromIntent(data)
            }
            "BATTERY_TEMP_CHART_TYPE" -> {
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getParcelableExtra("LANDSCAPE_ACTIVITY_DATA", BatteryTempChartResponseData::class.java)
                else
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<BatteryTempChartResponseData>("LANDSCAPE_ACTIVITY_DATA")
                // When SELECTED_DAY is absent, this fallback key is given to the chart builder.
                val selectedDay = intent.getStringExtra("SELECTED_DAY") ?: "TWO_DAY_OR_THREE_DAYS_SELECTED"
                showBatteryTempChart(data, selectedDay)
            }
        }
    }

    private fun showBatteryLevelChartFromIntent(response: BatteryLevelChartResponseModel?) {
        // The chart is drawn only for a non-null payload, but the legends below are set up in
        // every case.
        response?.let {
            val selectedDay = intent.getStringExtra("SELECTED_DAY") ?: "TWO_DAY_OR_THREE_DAYS_SELECTED"
            showBatteryLevelChart(it, selectedDay)
        }
        val dataType = viewModel.batteryLevelType
        val selectedDay = intent.getStringExtra("CHART_BOTTOM_DATE") ?: ""
        setupBatteryUsageLegends(dataType, selectedDay)
    }

    private fun showBatteryTempChart(data: BatteryTempChartResponseData?, selectedDay: String) {
        // Legends are set first. A null payload or null list becomes an empty model, so
        // drawLineChart is still called, unlike on the usage path.
        val bottomDate = intent.getStringExtra("CHART_BOTTOM_DATE") ?: ""
        setupBatteryTempLegends(bottomDate)
        val entries = viewModel.buildBatteryTempEntries(BatteryTempChartResponseModel().apply { addAll(data?.list ?: arrayListOf()) })
        viewModel.chartBuilder.drawLineChart(this, entries, binding.batteryUsageChart, selectedDay)
    }

    private fun setupBatteryTempLegends(selectedDay: String) {
        // The temperature chart has a single legend, so the usage legend group and the second info
        // line are hidden.
        binding.batteryUsageLegends.setGone(); binding.speedTv.setGone()
        with(binding.batteryTempLegend) {
            root.makeVisible()
            text.text = getString(R.string.battery_temp_colon)
            indicator.background = ContextCompat.getDrawable(this@EvLandscapeChartActivity, R.drawable.rounded_pink_grey)
        }
        binding.speedTextNumber.text = getString(R.string.temp_legend_info, getString(R.string.temp_unit))
        binding.dateTv.text = selectedDay
    }

    private fun showBatteryUsageChartFromIntent(data: BatteryUsageChartResponseData?) {
        // Legends are filled before the null check, so with no list the labels still show but no
        // chart is drawn.
        val dataType = viewModel.batteryUsageType
        val selectedDay = intent.getStringExtra("CHART_BOTTOM_DATE") ?: ""
        setupBatteryUsageLegends(dataType, selectedDay)
        // The Parcelable list is copied into a new response model because the view model's
        // builders take that type.
        data?.list?.let { showBatteryUsageChart(BatteryUsageChartResponseModel().apply { addAll(it) }) }
    }

    /**
     * Taps on entries whose data is not BatteryUsageChartData do nothing. The date is passed
     * through toLong and then toMillisLong before slash formatting, and each figure may be null
     * when the field or its value is missing.
     */
    private fun showBatteryUsageBottomSheet(selectedData: Entry?) {
        (selectedData?.data as? BatteryUsageChartData)?.let { data ->
            val formattedDate = DateFormats.INSTANCE.getSlashDate().format(data.date?.toLong()?.toMillisLong())
            val consumed = formatValueWithUnit(data.energyConsumed)
            val travelled = formatValueWithUnit(data.distance)
            val normalCharging = formatValueWithUnit(data.normalCharge)
            val highCharging = formatValueWithUnit(data.fastCharge)
            val bottomSheetDialogFragment = ChargingInfoFragment.newInstance(
                formattedDate, consumed, travelled, normalCharging, highCharging,
            )
            // The fragment tag identifies this sheet in supportFragmentManager.
            bottomSheetDialogFragment.show(supportFragmentManager, "BatteryUsageGraphBottomSheet")
        }
    }

    private fun showBatteryLevelBottomSheet(selectedData: Entry?) {
        // Speed-line points carry SpeedGraphData and bar points carry EvBatteryLevelGraphData; any
        // other data, or a null entry, is ignored.
        when (val data = selectedData?.data) {
            is SpeedGraphData -> {
                // The speed time is formatted as it is, while the battery-level time below is
                // first converted with toLong.
                val formattedDate = DateFormats.INSTANCE.getSlashDateTime().format(data.time)
                val formattedValue = String.format("%.2f", data.speed)
                val bottomSheetDialogFragment =
                    LegendFragment.newInstance(formattedDate, formattedValue, "VEHICLE_SPEED")
                bottomSheetDialogFragment.show(supportFragmentManager, "BatteryLevelGraphBottomSheet")
            }
            is EvBatteryLevelGraphData -> {
                val formattedDate = DateFormats.INSTANCE.getSlashDateTime().format(data.time?.toLong())
                // kilowatts is rounded to two decimals and then shown through the percent_value
                // string.
                val formattedValue = getString(R.string.percent_value, String.format("%.2f", data.kilowatts))
                val bottomSheetDialogFragment =
                    LegendFragment.newInstance(formattedDate, formattedValue, "BATTERY_LEVEL")
                bottomSheetDialogFragment.show(supportFragmentManager, "BatteryLevelGraphBottomSheet")
            }
            else -> {}
        }
    }

    /**
     * The content view must be set before dispatch, because the show methods read the binding and
     * the intent extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EvLandscapeChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dispatchChartFromIntent()
        hideStatusBar(this)
        // The back button uses the same back handling as the system back action.
        binding.backButton.setOnClickListener { onBackPressed() }
    }
}
