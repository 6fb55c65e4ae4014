/*
 * Sets up charting-library views for sensor reports: plain and labelled bar charts, an hourly line
 * chart, and combined charts for EV battery level with speed, battery temperature, battery usage
 * and fuel events. The draw methods build data sets with the private create… factories and style
 * the axes. They also install x-axis formatters that turn an axis value, truncated to an index,
 * back into the data object stored on the entry at that index. drawBarChart and
 * drawLabelledBarChart reverse the caller's label list in place for RTL locales, so callers should
 * not rely on its order afterwards. The hourly line path builds its entries on Dispatchers.Default
 * and switches to Dispatchers.Main before touching the chart view.
 */
package app.sensor.chart

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ixlevio.R
import com.ixlevio.sensor.model.BatteryTempChartData
import com.ixlevio.sensor.model.BatteryUsageChartData
import com.ixlevio.sensor.model.EvBatteryLevelGraphData
import com.ixlevio.sensor.model.FuelChartLegendModel
import com.ixlevio.sensor.model.SpeedGraphData
import app.common.DateFormats
import app.reports.config.ListState
import com.ixlevio.reports.input.InputRequestResponseData
import app.ui.extensions.isRtlLocale
import app.ui.extensions.toMillisLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.DateTimeUtils
import app.util.ThemeColors
import app.ui.widgets.ChartHighlightMarkerView
import app.ui.widgets.ChartValueMarkerView
import java.util.ArrayList
import java.util.LinkedHashMap

class SensorChartBuilder {

    /**
     * Replaces the chart's description with one whose text is set to "", in place of the library's
     * default description.
     */
    private fun CombinedChart.clearDescription() {
        description = Description().apply { setText("") }
    }

    /**
     * The axis range is widened by 3600 x-units on each side of the data. For example, data
     * spanning x = 10000 to 20000 gives an axis from 6400 to 23600. Labels come from
     * TimeAxisValueFormatter, and exactly 10 labels are forced.
     */
    private fun CombinedChart.configureXAxis(context: Context, data: CombinedData) {
        xAxis.apply {
            setValueFormatter(TimeAxisValueFormatter())
            setLabelRotationAngle(-35f)
            setTextSize(6.5f)
            setLabelCount(10, true)
            setTextColor(ContextCompat.getColor(context, R.color.black_80))
            enableGridDashedLine(10f, 5f, 0f)
            setGridColor(ContextCompat.getColor(context, R.color.day_selector_border))
            setAxisLineWidth(1f)
            setPosition(XAxis.XAxisPosition.BOTTOM)
            // The x range is read from the CombinedData, so the data sets must already be added to
            // it when this runs.
            setAxisMaximum(data.getXMax() + 3600f)
            setAxisMinimum(data.getXMin() - 3600f)
        }
    }

    /**
     * Only the left axis is shown, fixed to start at 0. Vertical scaling is turned off so that
     * touch gestures cannot change this range.
     */
    private fun CombinedChart.configureYAxes(context: Context, data: CombinedData) {
        axisRight.setEnabled(false)
        isScaleYEnabled = false

        axisLeft.enableGridDashedLine(10f, 5f, 0f)
        axisLeft.setGridColor(ContextCompat.getColor(context, R.color.day_selector_border))
        axisLeft.setValueFormatter(LiterAxisFormatter())

        axisLeft.apply {
            setAxisLineWidth(1f)
            setTextSize(6.5f)
            // The value used here is 1.5 times data.getYMax(). For example, 40 gives 60.
            setAxisMaximum(data.getYMax() * 1.5f)
            setAxisMinimum(0f)
        }
    }

    /**
     * The marker gets the map from entries to event values, so it can show a value for whichever
     * entry is highlighted. Setting chartView lets the marker place itself inside the chart
     * bounds.
     */
    private fun CombinedChart.setMarkerView(context: Context, allEventsMap: Map<Entry?, Long?>) {
        val mv: MarkerView = ChartHighlightMarkerView(context, allEventsMap)
        mv.chartView = this
        marker = mv
    }

    /**
     * Turns an x-axis value into a time label for the EV battery chart. The value is truncated to
     * an index and looked up in the bar entries first, then in the line entries.
     */
    private fun formatEvLabel(
        barChartEntries: List<BarEntry>,
        lineChartEntries: List<Entry>,
        selectedNumberOfDay: String,
        context: Context,
        value: Float,
        axis: AxisBase?
    ): String {
        // An index below the bar count reads EvBatteryLevelGraphData.time from that bar. Otherwise
        // an index below the line count reads SpeedGraphData.time from that line entry. Anything
        // else gives -1. For example, with 3 bars and 5 line entries, value 3.7 becomes index 3
        // and uses line entry 3. If the data is of another type or its time is null, the result is
        // null.
        val timestamp: Long? = when {
            value.toInt() < barChartEntries.size ->
                (barChartEntries[value.toInt()].data as? EvBatteryLevelGraphData)?.time?.toLong()
            value.toInt() < lineChartEntries.size ->
                (lineChartEntries[value.toInt()].data as? SpeedGraphData)?.time
            else -> -1L
        }

        // Both -1 and null give an empty label. A one-day range shows only the time. Longer ranges
        // combine date and time through the date_time_cs string resource, with the date as the
        // first argument.
        return when {
            timestamp != -1L && timestamp != null -> {
                if (selectedNumberOfDay == "ONE_DAY_SELECTED") {
                    DateFormats.INSTANCE.timeOnly.format(timestamp)
                } else {
                    val formattedTime = DateFormats.INSTANCE.timeOnly.format(timestamp)
                    val date = DateFormats.INSTANCE.dayMonth.format(timestamp)
                    context.getString(R.string.date_time_cs, date, formattedTime)
                }
            }
            else -> ""
        }
    }

    /**
     * Checks the index against both ends of the entry list. An out-of-range value gives the
     * label_not_available string, while an in-range entry without a BatteryTempChartData date
     * gives an empty label.
     */
    private fun formatBatteryTempLabel(
        chartEntries: ArrayList<Entry>,
        context: Context,
        selectedNumberOfDay: String,
        value: Float,
        axis: AxisBase?
    ): String {
        // value.toInt() truncates toward zero, so an axis value of 2.9 reads entry 2, and -0.5
        // also becomes 0.
        return if (value.toInt() >= 0 && value.toInt() < chartEntries.size) {
            val dateRaw = (chartEntries[value.toInt()].data as? BatteryTempChartData)?.date
            val date = dateRaw?.toLong()

            if (date != -1L && date != null) {
                if (selectedNumberOfDay == "ONE_DAY_SELECTED") {
                    DateFormats.INSTANCE.timeOnly.format(date)
                } else {
                    val formattedTime = DateFormats.INSTANCE.timeOnly.format(date)
                    val formattedDate = DateFormats.INSTANCE.dayMonth.format(date)
                    context.getString(R.string.date_time_cs, formattedDate, formattedTime)
                }
            } else {
                ""
            }
        } else {
            context.getString(R.string.label_not_available)
        }
    }

    /**
     * Builds a day-and-month label from the BatteryUsageChartData date on the entry at the
     * truncated axis value. Indexes at or past the list end give an empty label.
     */
    private fun formatBatteryUsageLabel(
        chartEntries: ArrayList<Entry>,
        context: Context,
        value: Float,
        axis: AxisBase?
    ): String {
        return if (value.toInt() < chartEntries.size) {
            val batteryUsageChartData = chartEntries[value.toInt()].data as? BatteryUsageChartData
            val date = batteryUsageChartData?.date?.toLong()
            // The date goes through toMillisLong before both the month and day formatters. The day
            // is then passed as the first argument of date_time_cs and the month as the second.
            val monthTxt = DateFormats.INSTANCE.month.format(date?.toMillisLong())
            val dayTxt = DateFormats.INSTANCE.day.format(date?.toMillisLong())
            val formattedDate = context.getString(
                R.string.date_time_cs,
                dayTxt.toString(), monthTxt.toString()
            )
            formattedDate
        } else {
            ""
        }
    }

    /**
     * A thin line with no circles, values or crosshair highlight lines, plotted against the right
     * y axis. The EV and usage charts give that axis a separate scale from the 0–100 left axis.
     */
    private fun createBatteryLineDataSetRight(
        context: Context,
        entries: List<Entry>
    ) = LineDataSet(
        entries,
        BatteryUsageChartType.BATTERY_USAGE_LINE_CHART.label
    ).apply {
        setColor(ContextCompat.getColor(context, R.color.logic_new_blue))
        setAxisDependency(YAxis.AxisDependency.RIGHT)
        setLineWidth(1.8f)
        setDrawCircles(false)
        setDrawValues(false)
        setDrawHorizontalHighlightIndicator(false)
        setDrawVerticalHighlightIndicator(false)
    }

    /**
     * Same styling as the right-axis line but in a different color and bound to the left axis.
     * drawLineChart uses it, and that chart shows only the left axis.
     */
    private fun createBatteryLineDataSetLeft(
        context: Context,
        entries: List<Entry>
    ) = LineDataSet(
        entries,
        BatteryUsageChartType.BATTERY_USAGE_LINE_CHART.label
    ).apply {
        setColor(ContextCompat.getColor(context, R.color.light_purple_shade_7))
        setAxisDependency(YAxis.AxisDependency.LEFT)
        setLineWidth(1.8f)
        setDrawCircles(false)
        setDrawValues(false)
        setDrawHorizontalHighlightIndicator(false)
        setDrawVerticalHighlightIndicator(false)
    }

    /**
     * The fuel-level line shows point values, formatted by ContextValueFormatter, in the accent
     * color from ThemeColors. Its highlight line is dashed.
     */
    private fun createFuelDataSet(
        context: Context,
        entries: List<Entry>
    ) = LineDataSet(entries, FuelEventType.FUEL.label).apply {
        setColor(ContextCompat.getColor(context, R.color.amazon))
        setCircleColor(ContextCompat.getColor(context, R.color.dark_red_color))
        setValueTextColor(ThemeColors.loadAccentColor())
        setValueTextSize(12f)
        setHighLightColor(ContextCompat.getColor(context, R.color.amazon))
        enableDashedHighlightLine(10f, 5f, 0f)
        setValueFormatter(ContextValueFormatter(context))
    }

    /**
     * Theft events are drawn as 12px circles with a 4px hole. They are larger than the 8px refuel
     * circles, and their values are hidden.
     */
    private fun createFuelTheftDataSet(
        context: Context,
        entries: List<Entry>
    ) = ScatterDataSet(entries, FuelEventType.FUEL_THEFT.label).apply {
        setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        setScatterShapeSize(12f)
        setScatterShapeHoleRadius(4f)
        setScatterShapeHoleColor(ContextCompat.getColor(context, R.color.red_background))
        setHighLightColor(ContextCompat.getColor(context, R.color.amazon))
        enableDashedHighlightLine(10f, 5f, 0f)
        setDrawValues(false)
    }

    /**
     * Three colors for the usage bars. For a plain BarDataSet the library assigns colors per
     * entry, cycling through the list. BatteryUsageBarDataSet may select colors in its own way.
     */
    private fun createBatteryUsageBarDataSet(
        context: Context,
        entries: List<BarEntry>
    ) = BatteryUsageBarDataSet(entries, BatteryUsageChartType.BATTERY_USAGE_BAR_CHART.label).apply {
        setColors(
            listOf(
                ContextCompat.getColor(context, R.color.battery_chart_green),
                ContextCompat.getColor(context, R.color.battery_chart_red),
                ContextCompat.getColor(context, R.color.battery_chart_grey)
            )
        )
        setAxisDependency(YAxis.AxisDependency.LEFT)
        setDrawValues(false)
    }

    /**
     * A single color for the first group of usage bars, plotted on the left axis.
     */
    private fun createBatteryBarDataSetLeft(
        context: Context,
        entries: List<BarEntry>
    ) = BarDataSet(entries, BatteryUsageChartType.BATTERY_USAGE_BAR_CHART.label).apply {
        setColor(ContextCompat.getColor(context, R.color.light_purple_shade_3))
        setAxisDependency(YAxis.AxisDependency.LEFT)
        setDrawValues(false)
    }

    /**
     * Two colors for the second group of usage bars, also plotted against the left axis. The bars
     * take these colors in turn by entry position.
     */
    private fun createBatteryBarDataSetRight(
        context: Context,
        entries: List<BarEntry>
    ) = BarDataSet(entries, BatteryUsageChartType.BATTERY_USAGE_BAR_CHART.label).apply {
        setColors(
            listOf(
                ContextCompat.getColor(context, R.color.battery_chart_grey),
                ContextCompat.getColor(context, R.color.battery_chart_red)
            )
        )
        setAxisDependency(YAxis.AxisDependency.LEFT)
        setDrawValues(false)
    }

    /**
     * The caller's keyList is reversed in place in RTL locales, and the formatter keeps that same
     * list. The y axis is fixed to 0–24, with one label requested per key.
     */
    fun drawBarChart(
        context: Context,
        mBarChart: BarChart,
        entries: List<BarEntry>,
        keyList: ArrayList<String>,
        listener: OnChartValueSelectedListener?
    ) {
        val datasets = ArrayList<BarDataSet>()
        // The data set gets an empty label because the legend is turned off further down.
        val bds: BarDataSet =
            BarDataSet(entries, "")
        bds.setColors(ThemeColors.loadAccentColor())
        datasets.add(bds)

        val data = BarData(bds)

        // Labels run right-to-left for RTL locales
        if (isRtlLocale(this)) {
            keyList.reverse()
        }
        // LabelAxisFormatter maps each whole-number x position to the key at that index. A
        // granularity of 1 keeps the axis from asking for labels between bars.
        val inputReportDateFormatter = LabelAxisFormatter(keyList)
        val xAxisRight: XAxis = mBarChart.xAxis
        xAxisRight.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxisRight.setDrawGridLines(false)
        xAxisRight.setValueFormatter(inputReportDateFormatter)
        xAxisRight.setGranularity(1f)
        xAxisRight.setTextSize(4f)

        // In RTL locales the visible value axis is the right one and the left one is disabled. In
        // LTR it is the other way round. The variable names stay fixed while the sides swap.
        val yAxisRight: YAxis =
            (if (isRtlLocale(this)) mBarChart.axisRight else mBarChart.axisLeft)
        yAxisRight.setDrawGridLines(false)
        yAxisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxisRight.setSpaceTop(15f)
        yAxisRight.labelCount = keyList.size
        yAxisRight.setDrawZeroLine(false)
        yAxisRight.setAxisMinimum(0f)
        yAxisRight.setAxisMaximum(24f)
        yAxisRight.setTextSize(4f)

        val yAxisLeft: YAxis =
            (if (isRtlLocale(this)) mBarChart.axisLeft else mBarChart.axisRight)
        yAxisLeft.setEnabled(false)

        data.setBarWidth(0.5f)
        data.setDrawValues(true)
        mBarChart.data = data
        // The value formatter is set after the data is attached. It applies to every data set in
        // this BarData.
        data.setValueFormatter(WholeNumberFormatter())
        mBarChart.setOnChartValueSelectedListener(listener)
        mBarChart.isScaleEnabled = false
        // With full-bar highlighting off, a tap highlights the touched entry, and the listener
        // receives that entry.
        mBarChart.isHighlightFullBarEnabled = false
        val description = Description()
        description.setText("")
        mBarChart.description = description
        mBarChart.legend.setEnabled(false)
        mBarChart.invalidate()
    }

    /**
     * Adds 15% headroom above the highest y value. For example, a maximum of 80 gives 92. An empty
     * list gives null, and callers then leave the axis maximum alone.
     */
    private fun getMaxYValueWithPadding(lineChartEntries: List<Entry>): Float? {
        val maxEntry = lineChartEntries.maxByOrNull { it.y }
        return maxEntry?.y?.let { it * 15 / 100 + it }
    }

    /**
     * Must run on the main thread because it changes the chart view, so the whole body runs in
     * Dispatchers.Main. With no labels, the chart is cleared and nothing else is configured.
     */
    private suspend fun loadChartDataAsync(
        context: Context,
        chart: LineChart,
        entries: MutableList<Entry>,
        labels: ArrayList<String>,
        listener: OnChartValueSelectedListener?
    ) {
        withContext(Dispatchers.Main) {
            if (labels.size == 0) {
                chart.clear()
                return@withContext
            }
            // The marker layout is inflated on each call, and the new marker is attached to this
            // chart.
            val mv: MarkerView = ChartValueMarkerView(
                context,
                R.layout
                    .chart_marker_layout
            )
            mv.chartView = chart
            chart.marker = mv

            val dataSet: LineDataSet = LineDataSet(entries, "")
            val description = Description()
            description.setText("")
            chart.description = description
            dataSet.enableDashedLine(10f, 5f, 0f)
            dataSet.enableDashedHighlightLine(10f, 5f, 0f)
            dataSet.setColor(Color.BLACK)
            dataSet.setCircleColor(Color.BLACK)
            // A very thin dashed black line with small solid circles and a filled area under it in
            // colorPrimary. Point values are not drawn.
            dataSet.setLineWidth(0.1f)
            dataSet.setCircleRadius(1f)
            dataSet.setDrawCircleHole(false)
            dataSet.setDrawValues(false)
            dataSet.setDrawFilled(true)
            dataSet.setFormLineWidth(1f)
            dataSet.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            dataSet.setFormSize(1f)
            dataSet.setFillColor(context.resources.getColor(R.color.colorPrimary))
            val dataSets = ArrayList<LineDataSet>()

            dataSets.add(dataSet)

            val data = LineData(dataSets)
            // The caller's label list is reversed in place in RTL locales, and the entries' x
            // values are mirrored to match, so labels[i] still names the point at x = i.
            if (isRtlLocale(this)) {
                labels.reverse()
                entries.forEach { it.x = labels.size - 1 - it.x }
                // After mirroring, the x values run in descending order. Reversing the list
                // restores ascending x order, which the library's entry lookups depend on.
                entries.reverse()
            }
            val timeFormatter = LabelAxisFormatter(labels)

            val xAxisRight: XAxis = chart.xAxis
            xAxisRight.setValueFormatter(timeFormatter)
            xAxisRight.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxisRight.setDrawGridLines(false)
            xAxisRight.setGranularity(1f)
            xAxisRight.setTextSize(4f)
            val yAxisRight: YAxis =
                (if (isRtlLocale(this)) chart.axisRight else chart.axisLeft)
            yAxisRight.setDrawGridLines(false)
            yAxisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            yAxisRight.setSpaceTop(15f)
            // One y-axis label is requested per x label, so a longer time series gets a denser
            // value axis.
            yAxisRight.labelCount = labels.size
            yAxisRight.setDrawZeroLine(false)
            yAxisRight.setTextSize(4f)
            val yAxisLeft: YAxis =
                (if (isRtlLocale(this)) chart.axisLeft else chart.axisRight)
            yAxisLeft.setEnabled(false)
            // This text is shown when the chart has no data. The empty-label case clears the chart
            // and returns before reaching this line.
            chart.setNoDataText(context.getString(R.string.no_data))
            chart.data = data
            chart.setOnChartValueSelectedListener(listener)
            chart.isScaleEnabled = false
            chart.isDragEnabled = true
            chart.setTouchEnabled(true)
            chart.invalidate()
        }
    }

    fun getFuelLegendItems(context: Context): ArrayList<FuelChartLegendModel> {
        return ArrayList<FuelChartLegendModel>().apply {
            add(
                FuelChartLegendModel(
                    context.getString(R.string.fil_up),
                    ContextCompat.getDrawable(context, R.drawable.green_dashed_line)
                )
            )
            add(
                FuelChartLegendModel(
                    context.getString(R.string.theft),
                    ContextCompat.getDrawable(context, R.drawable.red_dotted_line)
                )
            )
            add(
                FuelChartLegendModel(
                    context.getString(R.string.loss),
                    ContextCompat.getDrawable(context, R.drawable.amber_line)
                )
            )
        }
    }

    fun drawLabelledBarChart(
        context: Context,
        mBarChart: BarChart,
        entries: List<BarEntry>?,
        xLabels: ArrayList<String>,
        listener: OnChartValueSelectedListener?
    ) {
        val datasets = ArrayList<BarDataSet>()
        val bds: BarDataSet =
            BarDataSet(entries, "")
        val barColors = context.resources.getIntArray(R.array.bar_chart_colors)
        bds.setColors(*barColors)
        datasets.add(bds)

        val data = BarData(bds)

        // Labels run right-to-left for RTL locales
        if (isRtlLocale(this)) {
            xLabels.reverse()
        }
        val labelFormatter = LabelAxisFormatter(xLabels.toList())
        val xAxisRight: XAxis = mBarChart.xAxis
        xAxisRight.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxisRight.setDrawGridLines(false)
        xAxisRight.setValueFormatter(labelFormatter)
        xAxisRight.setGranularity(1f)

        val yAxisRight: YAxis =
            (if (isRtlLocale(this)) mBarChart.axisRight else mBarChart.axisLeft)
        yAxisRight.setDrawGridLines(false)
        yAxisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxisRight.setSpaceTop(15f)
        yAxisRight.labelCount = xLabels.size
        yAxisRight.setDrawZeroLine(false)

        val yAxisLeft: YAxis =
            (if (isRtlLocale(this)) mBarChart.axisLeft else mBarChart.axisRight)
        yAxisLeft.setEnabled(false)

        data.setBarWidth(0.5f)
        data.setDrawValues(true)
        mBarChart.data = data
        mBarChart.setOnChartValueSelectedListener(listener)
        mBarChart.isScaleEnabled = false
        mBarChart.isHighlightFullBarEnabled = false
        val description = Description()
        description.setText("")
        mBarChart.description = description
        mBarChart.legend.setEnabled(false)
        mBarChart.invalidate()
    }

    /**
     * Turns the map into entries in its insertion order: each position becomes x and each count
     * becomes y. For example, {"00:00"=3, "01:00"=5} gives (0,3) and (1,5), with labels "00:00"
     * and "01:00". The entries are built on Dispatchers.Default, and drawing happens on the main
     * thread inside loadChartDataAsync.
     */
    suspend fun drawLineChartAsync(
        context: Context,
        lineChart: LineChart,
        listener: OnChartValueSelectedListener?,
        hourlyDataMap: LinkedHashMap<String, Int>
    ) {
        withContext(Dispatchers.Default) {
            val entries = mutableListOf<Entry>()
            val labelList = ArrayList<String>()
            for ((index, entry) in hourlyDataMap.entries.withIndex()) {
                entries.add(Entry(index.toFloat(), entry.value.toFloat()))
                labelList.add(entry.key)
            }

            loadChartDataAsync(context, lineChart, entries, labelList, listener)
        }
    }

    /**
     * Plots battery level as bars on the left axis (0–100) and speed as a line on the right axis,
     * with headroom above the highest speed. An empty list skips its data set. If both lists are
     * empty, the chart is configured and then cleared.
     */
    fun drawEvBatteryChart(
        context: Context,
        barChartEntries: List<BarEntry>,
        lineChartEntries: List<Entry>,
        chart: CombinedChart?,
        selectedNumberOfDay: String,
        onChartValueSelectedListener: OnChartValueSelectedListener
    ) {

        val lineData = LineData()
        val barData = BarData()
        val combinedData = CombinedData()


        if (lineChartEntries.isNotEmpty()) {
            lineData.addDataSet(createBatteryLineDataSetRight(context, lineChartEntries))
        }

        if (barChartEntries.isNotEmpty()) {
            barData.addDataSet(createBatteryUsageBarDataSet(context, barChartEntries))
            barData.setBarWidth(0.5f)
        }

        // Both LineData and BarData are always set, even when they hold no data sets. That keeps
        // the CombinedData shape the same whether or not the lists are empty.
        combinedData.setData(lineData)
        combinedData.setData(barData)

        chart?.apply {
            xAxis.apply {
                setYOffset(20f)
                // These offset setters are chart methods reached through the outer apply receiver.
                // The negative left and right values shrink the side margins, and the extra bottom
                // space leaves room for the multi-line labels.
                setExtraLeftOffset(-13f)
                setExtraRightOffset(-13f)
                setExtraBottomOffset(24f)

                setPosition(XAxis.XAxisPosition.BOTTOM)
                setGridColor(ContextCompat.getColor(context, R.color.chart_border_color))
                setGridLineWidth(1f)
                setAxisMinimum(0f)
                setTextColor(ContextCompat.getColor(context, R.color.battery_test_result_text_color))
                setTextSize(10f)
                setAxisLineColor(ContextCompat.getColor(context, R.color.chart_border_color))
                setAxisLineWidth(1f)

                // The lambda captures both entry lists, so labels always follow the entries passed
                // to this call.
                setValueFormatter { value, axis ->
                    formatEvLabel(
                        barChartEntries, lineChartEntries, selectedNumberOfDay,
                        context, value, axis
                    )
                }
                setGridDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 0f))

                // Exactly five labels are forced, evenly spaced across the axis whatever the
                // number of entries.
                setLabelCount(5, true)
                // Resolves to the chart's listener setter through the outer apply receiver, not to
                // an x-axis member.
                setOnChartValueSelectedListener(onChartValueSelectedListener)
            }

            axisLeft.apply {
                setAxisMinimum(0f)
                setAxisMaximum(100f)
                setTextSize(10f)
                setXOffset(14f)
                this.setTextColor(ContextCompat.getColor(context, R.color.battery_test_result_text_color))
                this.setDrawGridLines(false)
                this.setDrawAxisLine(false)
            }

            axisRight.apply {
                setAxisMinimum(0f)
                setXOffset(14f)
                this.setTextColor(ContextCompat.getColor(context, R.color.battery_test_result_text_color))
                setTextSize(10f)
                this.setDrawGridLines(false)
                this.setDrawAxisLine(false)


                // The right-axis maximum is 15% above the highest line value. With no line entries
                // it is left unset.
                val speedVal: Float? = getMaxYValueWithPadding(lineChartEntries)
                if (speedVal != null) {
                    setAxisMaximum(speedVal)
                }
            }

            // Bars are drawn first, so the line is painted over them.
            drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)
            description = null
            isScaleYEnabled = false
            legend.setEnabled(false)
            setDoubleTapToZoomEnabled(false)
            data = combinedData
            // Users can zoom horizontally up to 4x. Vertical scaling and double-tap zoom are off.
            viewPortHandler.setMaximumScaleX(4f)

            val leftAxisTransformer = getTransformer(YAxis.AxisDependency.LEFT)

            // The custom renderer replaces the default x-axis renderer. It must be installed after
            // viewPortHandler and xAxis are configured, and it maps values using the left-axis
            // transformer.
            xAxisRenderer = MultiLineLabelRenderer(
                viewPortHandler, xAxis, leftAxisTransformer
            )
            if (barChartEntries.isEmpty() && lineChartEntries.isEmpty()) {
                this.clear()
            }

            // The data is revealed left to right over 2000 ms.
            animateX(2000, Easing.EasingOption.EaseOutSine)
        }
    }


    /**
     * Draws battery temperature as a single line on the left axis, with a BatteryTempMarkerView
     * for highlighted points. The right axis is disabled.
     */
    fun drawLineChart(
        context: Context,
        lineEntries: ArrayList<Entry>,
        chart: CombinedChart?,
        selectedNumberOfDay: String
    ) {
        val lineData = LineData()
        val combinedData = CombinedData()


        if (lineEntries.isNotEmpty()) {
            lineData.addDataSet(createBatteryLineDataSetLeft(context, lineEntries))
        }


        combinedData.setData(lineData)

        chart?.apply {
            xAxis.apply {
                setYOffset(20f)
                setExtraLeftOffset(-13f)
                setExtraRightOffset(-13f)
                setExtraBottomOffset(24f)

                setAxisMinimum(0f)
                setPosition(XAxis.XAxisPosition.BOTTOM)
                setGridColor(ContextCompat.getColor(context, R.color.chart_border_color))
                setGridLineWidth(1f)
                setTextColor(ContextCompat.getColor(context, R.color.battery_test_result_text_color))
                setTextSize(10f)
                setAxisLineColor(ContextCompat.getColor(context, R.color.chart_border_color))
                setAxisLineWidth(1f)
                // Requests at most five labels, and fewer when there are fewer entries. For
                // example, 3 entries give 3 labels.
                this.setLabelCount(if (lineEntries.size < 5) lineEntries.size else 5, true)
                setValueFormatter { value, axis ->
                    formatBatteryTempLabel(
                        lineEntries, context, selectedNumberOfDay,
                        value, axis
                    )
                }
                setGridDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 0f))
            }

            axisLeft.apply {
                setAxisMinimum(0f)
                setTextSize(10f)
                setXOffset(14f)
                this.setTextColor(ContextCompat.getColor(context, R.color.battery_test_result_text_color))
                this.setDrawGridLines(false)
                this.setDrawAxisLine(false)

                // Leaves 15% headroom above the highest temperature. For example, a maximum of 40
                // gives an axis top of 46.
                val speedVal: Float? = getMaxYValueWithPadding(lineEntries)
                if (speedVal != null) {
                    setAxisMaximum(speedVal)
                }
            }

            setTouchEnabled(true)
            // The marker also gets selectedNumberOfDay, along with the chart it positions itself
            // within.
            val mv: MarkerView = BatteryTempMarkerView(context, selectedNumberOfDay)
            mv.chartView = chart
            marker = mv

            axisRight.setEnabled(false)
            description = null
            isScaleYEnabled = false
            legend.setEnabled(false)
            setDoubleTapToZoomEnabled(false)

            val leftAxisTransformer = getTransformer(YAxis.AxisDependency.LEFT)

            xAxisRenderer = MultiLineLabelRenderer(
                viewPortHandler, xAxis, leftAxisTransformer
            )
            // Data is attached only when there are entries. An empty list clears the chart.
            if (lineEntries.isNotEmpty()) {
                data = combinedData
            } else {
                this.clear()
            }
            viewPortHandler.setMaximumScaleX(4f)
            animateX(2000, Easing.EasingOption.EaseOutSine)
        }
    }

    /**
     * Combines up to two grouped bar sets on the left axis (0–100) with a usage line on the right
     * axis. Empty lists skip their data sets, and the chart is cleared only when all three are
     * empty.
     */
    fun drawBatteryUsageChart(
        context: Context,
        barEntriesGroupOne: ArrayList<BarEntry>,
        barEntriesGroupTwo: ArrayList<BarEntry>,
        lineEntries: ArrayList<Entry>,
        chart: CombinedChart?,
        onChartValueSelectedListener: OnChartValueSelectedListener
    ) {

        val lineData = LineData()
        val barData = BarData()
        val combinedData = CombinedData()


        if (lineEntries.isNotEmpty()) {
            lineData.addDataSet(createBatteryLineDataSetRight(context, lineEntries))
        }

        if (barEntriesGroupOne.isNotEmpty()) {
            barData.addDataSet(createBatteryBarDataSetLeft(context, barEntriesGroupOne))
        }

        if (barEntriesGroupTwo.isNotEmpty()) {
            barData.addDataSet(createBatteryBarDataSetRight(context, barEntriesGroupTwo))
        }
        // The bar width is set before grouping. With two sets, each group spans (0.1 + 0.03) × 2 +
        // 0.3 = 0.56 x-units under the library's grouping rule.
        barData.setBarWidth(0.1f)
        // When both data sets are present, their bars are grouped side by side starting at x = 0,
        // with 0.3 between groups and 0.03 between bars within a group.
        if (barData.dataSetCount >= 2) {
            barData.groupBars(0f, 0.3f, 0.03f)
        }

        combinedData.setData(lineData)
        combinedData.setData(barData)

        chart?.apply {
            xAxis.apply {
                setYOffset(20f)
                setExtraLeftOffset(-13f)
                setExtraRightOffset(-13f)
                setExtraBottomOffset(24f)

                setPosition(XAxis.XAxisPosition.BOTTOM)
                setGridColor(ContextCompat.getColor(context, R.color.chart_border_color))
                setGridLineWidth(1f)
                setAxisMinimum(0f)
                setTextColor(ContextCompat.getColor(context, R.color.battery_test_result_text_color))
                setTextSize(10f)
                setAxisLineColor(ContextCompat.getColor(context, R.color.chart_border_color))
                setAxisLineWidth(1f)

                // Labels come from the line entries only. With no line entries, the x axis keeps
                // whatever formatter it already had.
                if (lineEntries.isNotEmpty()) {
                    setValueFormatter { value, axis ->
                        formatBatteryUsageLabel(lineEntries, context, value, axis)
                    }
                }
                setGridDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 0f))

                setLabelCount(5, true)
                setOnChartValueSelectedListener(onChartValueSelectedListener)
            }

            axisLeft.apply {
                setAxisMinimum(0f)
                setAxisMaximum(100f)
                setTextSize(10f)
                setXOffset(14f)
                this.setTextColor(ContextCompat.getColor(context, R.color.battery_test_result_text_color))
                this.setDrawGridLines(false)
                this.setDrawAxisLine(false)
            }

            axisRight.apply {
                setAxisMinimum(0f)
                setXOffset(14f)
                this.setTextColor(ContextCompat.getColor(context, R.color.battery_test_result_text_color))
                setTextSize(10f)
                this.setDrawGridLines(false)
                this.setDrawAxisLine(false)


                // The right-axis top is 15% above the highest line value, and it is left unset
                // when there are no line entries.
                val speedVal: Float? = getMaxYValueWithPadding(lineEntries)
                if (speedVal != null) {
                    setAxisMaximum(speedVal)
                }
            }

            drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)
            description = null
            isScaleYEnabled = false
            legend.setEnabled(false)
            setDoubleTapToZoomEnabled(false)
            data = combinedData
            viewPortHandler.setMaximumScaleX(4f)

            val leftAxisTransformer = getTransformer(YAxis.AxisDependency.LEFT)

            xAxisRenderer = MultiLineLabelRenderer(
                viewPortHandler, xAxis, leftAxisTransformer
            )
            if (lineEntries.isEmpty() && barEntriesGroupOne.isEmpty() && barEntriesGroupTwo.isEmpty()) {
                this.clear()
            }

            animateX(2000, Easing.EasingOption.EaseOutSine)
        }
    }

    /**
     * Draws fuel level as a line, with refuel and theft events as scatter circles. allEventsMap
     * feeds the highlight marker.
     */
    fun drawFuelChart(
        context: Context,
        fuelEntries: MutableList<Entry>,
        refuelEntries: MutableList<Entry>,
        fuelTheftEntries: MutableList<Entry>,
        allEventsMap: Map<Entry?, Long?>,
        combinedChart: CombinedChart
    ) {
        val lineData = LineData()
        val scatterData = ScatterData()
        val combinedData = CombinedData()

        if (fuelEntries.isNotEmpty()) {
            lineData.addDataSet(createFuelDataSet(context, fuelEntries))
        }

        if (refuelEntries.isNotEmpty()) {
            scatterData.addDataSet(createRefuelDataSet(context, refuelEntries))
        }

        if (fuelTheftEntries.isNotEmpty()) {
            scatterData.addDataSet(createFuelTheftDataSet(context, fuelTheftEntries))
        }

        // CombinedData recalculates its ranges when each part is set. The axis helpers below read
        // those ranges, so these calls must come first.
        combinedData.setData(lineData)
        combinedData.setData(scatterData)

        combinedChart.apply {
            configureXAxis(context, combinedData)
            configureYAxes(context, combinedData)
            setMarkerView(context, allEventsMap)
            clearDescription()

            // Scatter points are drawn first, so the fuel line is painted over the event circles.
            drawOrder = arrayOf(CombinedChart.DrawOrder.SCATTER, CombinedChart.DrawOrder.LINE)
            data = combinedData
            legend.setEnabled(false)
            setDoubleTapToZoomEnabled(false)
            // Values near the edges can be drawn outside the content area instead of being
            // clipped.
            setClipValuesToContent(false)
            // notifyDataSetChanged makes the chart recompute its state from the new data before
            // the redraw.
            notifyDataSetChanged()
            invalidate()
        }
    }

    /**
     * Refuel events are 8px circles with a 4px hole colored by R.color.white. This keeps them
     * visually distinct from the larger theft circles.
     */
    private fun createRefuelDataSet(
        context: Context,
        entries: List<Entry>
    ) = ScatterDataSet(entries, FuelEventType.REFUEL.label).apply {
        setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        setScatterShapeSize(8f)
        setScatterShapeHoleRadius(4f)
        setScatterShapeHoleColor(ContextCompat.getColor(context, R.color.white))
        setHighLightColor(ContextCompat.getColor(context, R.color.amazon))
        enableDashedHighlightLine(10f, 5f, 0f)
        setDrawValues(false)
    }

    /**
     * Builds one bar per key in keyList. Each bar's height is the summed duration of that key's
     * items, converted by DateTimeUtils.millisToHours, and the bar keeps the key as its data.
     * Rendering is then handed to drawBarChart.
     */
    fun drawInputReportBarChart(
        context: Context,
        mBarChart: BarChart,
        inputReportKeyConfigMap: Map<String?, ListState?>,
        keyList: List<String>,
        listener: OnChartValueSelectedListener?
    ) {
        val barEntries: MutableList<BarEntry> = ArrayList()
        val allKeyList: ArrayList<String> = ArrayList()
        // Bars are placed right-to-left for RTL locales
        var x = if (isRtlLocale(this)) keyList.size - 1 else 0
        val step = if (isRtlLocale(this)) -1 else 1

        for (key in keyList) {
            var totalTime: Long = 0
            // A key missing from the map, or with no items, still gets a bar of height 0.
            val state = inputReportKeyConfigMap[key]
            @Suppress("UNCHECKED_CAST")
            (state?.items as List<InputRequestResponseData?>?)?.forEach { item ->
                val startTime = item?.startTime
                val endTime = item?.endTime
                // An item missing either time adds 0. For example, items 1000–4000 and 5000–6000
                // sum to 4000.
                val duration = if (startTime != null && endTime != null) {
                    endTime - startTime.toLong()
                } else {
                    0L
                }
                totalTime += duration
            }


            val entry = BarEntry(x.toFloat(), DateTimeUtils.millisToHours(totalTime).toFloat())
            entry.data = key
            barEntries.add(entry)
            allKeyList.add(key)
            x += step
        }

        // An empty keyList leaves no bars, so the chart is cleared instead of drawn.
        if (allKeyList.size == 0) {
            mBarChart.clear()
            return
        }
        drawBarChart(context, mBarChart, barEntries, allKeyList, listener)
    }
}
