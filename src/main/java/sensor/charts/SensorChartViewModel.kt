/*
 * Backs the vehicle sensor chart screens by fetching data and shaping it for the charts. Each load
 * method checks its vehicle id and time window, launches one repository call in viewModelScope,
 * and on success publishes the response into its own private MutableLiveData, which the UI
 * observes through a read-only getter. Failures never reach the LiveData; they show up as short
 * toasts. The build and pair helpers turn published response models into chart Entry and BarEntry
 * lists keyed by list position, with the source item attached as entry data. buildChargingBarData
 * and pairEvUsageItems also write flags onto the items they are given.
 */
package sensor.charts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection2.AppComponentHolder
import app.network.ErrorParser
import app.sensor.chart.SensorChartBuilder
import app.sensor.compose.ChargingHistoryAdapter
import app.sensor.compose.EvUsageAdapter
import app.sensor.compose.SpeedEnergyAdapter
import app.ui.extensions.getAppString
import app.util.ToastUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.ixlevio.sensor.model.BatteryLevelChartResponseModel
import com.ixlevio.sensor.model.BatteryTempChartResponseModel
import com.ixlevio.sensor.model.BatteryUsageChartResponseModel
import com.ixlevio.sensor.model.BmsProfileResponseModel
import com.ixlevio.sensor.model.ChargingStatus
import com.ixlevio.sensor.model.EvBatteryLevelGraphData
import com.ixlevio.sensor.model.EvChargingSummaryResponseModel
import com.ixlevio.sensor.model.EvSensorDataResponseModel
import com.ixlevio.sensor.model.EvUsageStatisticsData
import com.ixlevio.sensor.model.EvUsageStatisticsResponseModel
import com.ixlevio.sensor.model.SpeedEnergyTableResponseModel
import com.ixlevio.sensor.model.SpeedGraphData
import javax.inject.Inject
import kotlinx.coroutines.launch
import sensor.SensorRepository
import enums.ChargingType
import app.network.ApiResult

class SensorChartViewModel: ViewModel() {
    /**
     * Filled by the injection call in init, so it is set before any load method can run.
     */
    @Inject
    lateinit var sensorsRepository: SensorRepository

    /**
     * Each adapter is built on first access and then kept for the whole life of the view model, so
     * the same instance survives configuration changes of the screen that reads it.
     */
    val chartProvider: EvUsageAdapter by lazy { createChartProvider() }

    /**
     * Source key sent with the temperature fetch in loadBatteryTempChart.
     */
    private val batteryTempType = "intervalwise_battery_temperature"
    /**
     * Sent as the interval argument by loadBatteryLevelChart and loadBatteryUsageChart only; the
     * other fetches take no interval.
     */
    private val intervalMinutes = 15
    val batteryLevelType = "battery_level"
    val batteryUsageType = "battery_usage"
    val lineChartProvider: ChargingHistoryAdapter by lazy { createLineChartProvider() }
    val barChartProvider: SpeedEnergyAdapter by lazy { createBarChartProvider() }
    var  startTime: Long? = null
    var endTime: Long? = null
    var chartList: List<Any>? = null
    /**
     * Injected in init together with the repository.
     */
    @Inject
    lateinit var chartBuilder: SensorChartBuilder

    private fun createChartProvider(): EvUsageAdapter {
        return EvUsageAdapter()
    }

    private fun createBarChartProvider(): SpeedEnergyAdapter {
        return SpeedEnergyAdapter()
    }

    private fun createLineChartProvider(): ChargingHistoryAdapter {
        return ChargingHistoryAdapter()
    }

    /**
     * Every data stream below follows the same three-layer pattern. The MutableLiveData is written
     * only inside this class. The private LiveData getter narrows its type, and the public getter
     * exposes that view, so observers cannot post values.
     */
    private val mutableVehicleDetails = MutableLiveData<EvSensorDataResponseModel>()
    private val vehicleDetails: LiveData<EvSensorDataResponseModel> get() = mutableVehicleDetails
    val vehicleDetailsLiveData: androidx.lifecycle.LiveData<EvSensorDataResponseModel> get() = vehicleDetails

    private val mutableEvUsage = MutableLiveData<EvUsageStatisticsResponseModel>()
    private val evUsage: LiveData<EvUsageStatisticsResponseModel> get() = mutableEvUsage
    val evUsageLiveData: androidx.lifecycle.LiveData<EvUsageStatisticsResponseModel> get() = evUsage

    private val mutableInstalledTime = MutableLiveData<Long?>()
    private val installedTime: LiveData<Long?> get() = mutableInstalledTime
    val installedTimeLiveData: androidx.lifecycle.LiveData<Long?> get() = installedTime

    private val mutableBatteryLevel = MutableLiveData<BatteryLevelChartResponseModel>()
    private val batteryLevel: LiveData<BatteryLevelChartResponseModel> get() = mutableBatteryLevel
    val batteryLevelLiveData: androidx.lifecycle.LiveData<BatteryLevelChartResponseModel> get() = batteryLevel

    private val mutableBatteryUsage = MutableLiveData<BatteryUsageChartResponseModel>()
    private val batteryUsage: LiveData<BatteryUsageChartResponseModel> get() = mutableBatteryUsage
    val batteryUsageLiveData: androidx.lifecycle.LiveData<BatteryUsageChartResponseModel> get() = batteryUsage

    private val mutableBatteryTemp = MutableLiveData<BatteryTempChartResponseModel>()
    private val batteryTemp: LiveData<BatteryTempChartResponseModel> get() = mutableBatteryTemp
    val batteryTempLiveData: androidx.lifecycle.LiveData<BatteryTempChartResponseModel> get() = batteryTemp


    private val mutableSpeedEnergy = MutableLiveData<SpeedEnergyTableResponseModel>()
    private val speedEnergy: LiveData<SpeedEnergyTableResponseModel> get() = mutableSpeedEnergy
    val speedEnergyLiveData: androidx.lifecycle.LiveData<SpeedEnergyTableResponseModel> get() = speedEnergy

    private val mutableChargingSummary = MutableLiveData<EvChargingSummaryResponseModel>()
    private val chargingSummary: androidx.lifecycle.LiveData<EvChargingSummaryResponseModel> get() = mutableChargingSummary
    val chargingSummaryLiveData: LiveData<EvChargingSummaryResponseModel> get() = chargingSummary

    private val mutableBmsProfile = MutableLiveData<BmsProfileResponseModel>()
    private val bmsProfile: LiveData<BmsProfileResponseModel> get() = mutableBmsProfile
    val bmsProfileLiveData: LiveData<BmsProfileResponseModel> get() = bmsProfile

    init {
        // Populates both lateinit fields. Reading the repository before this line runs would throw
        // UninitializedPropertyAccessException.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    fun loadSpeedEnergyTable(vehicleId: Long, startTime: Long?, endTime: Long?) {
        // Returns silently, with no toast, when vehicleId is -1 or either bound of the window is
        // null.
        if (vehicleId == -1L) return
        if (startTime == null  || endTime == null) return
        viewModelScope.launch {
            val result = sensorsRepository.fetchSensorTrend(vehicleId, startTime, endTime)
            // The when covers the three ApiResult cases the loaders handle. Only ResourceSuccess
            // touches LiveData. A null success body is dropped, so observers keep their previous
            // value.
            when (result) {
                is ApiResult.ResourceSuccess -> {
                    result.data?.let { mutableSpeedEnergy.setValue(it) }
                }

                is ApiResult.Failure -> {
                    (result.message ?: ErrorParser.extractErrorMessage(result.error))?.let {
                        // Prefers the failure's own message and falls back to the message parsed
                        // from the error. If both are null, no toast is shown.
                        ToastUtils.showShortToast(it)
                    }
                }

                is ApiResult.ApiError -> {
                    // ApiError carries a string resource id rather than text, so it is resolved
                    // through getAppString before toasting.
                    result.messageRes?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
            }
        }
    }
    /**
     * Sets barColor on the graph items, then builds one bar per item. For each status, every item
     * is checked against that window. Example: an item at time 500 and a fast-charge window from
     * 400 to 600 gives barColor 1.
     */
    fun buildChargingBarData(
        seriesList: List<EvBatteryLevelGraphData?>?,
        chargingStatusList: List<ChargingStatus?>?
    ): List<BarEntry> {

        // Bars inside a charging window get 1 for fast charge, 2 otherwise; bars without time or window get 0
        chargingStatusList?.forEach { status: ChargingStatus? ->
            seriesList?.forEach { item: EvBatteryLevelGraphData? ->
                val time = item?.time
                // Both window bounds are inclusive. Because the loop is over statuses first, a
                // later status that matches the same item overwrites the colour set by an earlier
                // one.
                if (time != null && status?.startTime != null && status.endTime != null) {
                    if (time.toLong() >= status?.startTime!! && time.toLong() <= status?.endTime!!) {
                        item?.barColor = if (status.chargingType == ChargingType.FAST_CHARGE.value) 1 else 2
                    }
                } else {
                    item?.barColor = 0
                }
            }
        }

        val entries = ArrayList<BarEntry>()
        // The x value is the item's index in seriesList, not its time. An item with null kilowatts
        // gets no bar but still uses up its index, which leaves a gap on the x axis.
        seriesList?.forEachIndexed { index, item ->
            item?.kilowatts?.let {
                entries.add(BarEntry(index.toFloat(), it.toDouble().toFloat(), item))
            }
        }
        return entries
    }

    fun buildBatteryUsageEntries(items: BatteryUsageChartResponseModel): ArrayList<BarEntry> {
        val out = ArrayList<BarEntry>()
        // Builds a one-segment bar from the first value of getValuesForBattery for each item.
        // Every item must return at least one value, or indexing throws.
        items.forEachIndexed { i, d -> out.add(BarEntry(i.toFloat(), floatArrayOf(d.getValuesForBattery()[0]), d)) }
        return out
    }

    /**
     * Companion to buildBatteryUsageEntries for the same items and positions. It builds a
     * two-segment stacked bar from values 1 and 2, so getValuesForBattery must return at least
     * three values per item.
     */
    fun buildBatteryUsageSeries(items: BatteryUsageChartResponseModel): ArrayList<BarEntry> {
        val out = ArrayList<BarEntry>()
        items.forEachIndexed { i, d ->
            val y2 = d.getValuesForBattery()[1]
            val y3 = d.getValuesForBattery()[2]
            out.add(BarEntry(i.toFloat(), floatArrayOf(y2, y3), d))
        }
        return out
    }
    // Groups the items that have a current value into pairs and marks the second item of the last pair
    fun pairEvUsageItems(items: EvUsageStatisticsResponseModel): List<Pair<EvUsageStatisticsData, EvUsageStatisticsData?>> {
        // Items whose currentValue or its value is null are dropped before pairing, so positions
        // refer to the filtered list.
        val filtered = items.filter { it.currentValue?.value != null }
        val out = arrayListOf<Pair<EvUsageStatisticsData, EvUsageStatisticsData?>>()
        var i = 0
        while (i < filtered.size) {
            // getOrNull leaves the second slot null when the count is odd. With items a, b, c the
            // result is (a, b), (c, null).
            out.add(filtered[i] to filtered.getOrNull(i + 1))
            i += 2
        }
        // The flag is set only when the last pair is full. With four items, d is marked. With
        // three items the last second is null, so nothing is marked.
        out.lastOrNull()?.second?.isLastItem = true
        return out
    }
    fun buildSpeedEntries(items: List<SpeedGraphData?>?): List<Entry> {
        val out = ArrayList<Entry>()
        // Null items and null speeds are skipped, but their index is still used up, as in the bar
        // builders.
        items?.forEachIndexed { i, d -> d?.speed?.let { out.add(Entry(i.toFloat(), it.toDouble().toFloat(), d)) } }
        return out
    }
    fun buildBatteryTempEntries(items: BatteryTempChartResponseModel): ArrayList<Entry> {
        val out = ArrayList<Entry>()
        // Only items with a non-null temperature value get a point. The x value stays the item's
        // position in the response.
        items.forEachIndexed { i, d -> d.temp?.value?.let { out.add(Entry(i.toFloat(), it.toFloat(), d)) } }
        return out
    }
    /**
     * Plots distance from the same usage response that feeds the bar builders, using the same
     * index-based x values.
     */
    fun buildBatteryDistanceEntries(items: BatteryUsageChartResponseModel): ArrayList<Entry> {
        val out = ArrayList<Entry>()
        items.forEachIndexed { i, d -> d.distance?.value?.let { out.add(Entry(i.toFloat(), it.toFloat(), d)) } }
        return out
    }

    /**
     * Despite the shared repository pattern, this call does not feed vehicleDetailsLiveData. That
     * stream is written by loadEvSensorData.
     */
    fun loadVehicleDetails(vehicleId: Long) {
        if (vehicleId == (-1).toLong()) return
        viewModelScope.launch {
            val result = sensorsRepository.fetchVehicleSensors(vehicleId)
            when (result) {
                is ApiResult.ResourceSuccess -> {
                    // Only the installed time is taken from the response and converted to Long. It
                    // is posted only when present.
                    result.data?.deviceInstalledTime?.let { time ->
                        mutableInstalledTime.setValue(time.toLong())
                    }
                }

                is ApiResult.Failure -> {
                    (result.message ?: ErrorParser.extractErrorMessage(result.error))?.let {
                        ToastUtils.showShortToast(it)
                    }
                }

                is ApiResult.ApiError -> {
                    result.messageRes?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
            }
        }
    }

    /**
     * Same guard and error handling as the other windowed loaders. The window is passed through as
     * given.
     */
    fun loadBatteryLevelChart(vehicleId: Long, startTime: Long?, endTime: Long?) {
        if (vehicleId == -1L) return
        if (startTime == null  || endTime == null) return
        viewModelScope.launch {

            // Asks for battery-level data grouped into intervalMinutes buckets over the window.
            val result = sensorsRepository.fetchVehicleSensorData(vehicleId, startTime, endTime, intervalMinutes, batteryLevelType)
            when (result) {
                is ApiResult.ResourceSuccess -> {
                    result.data?.let { mutableBatteryLevel.setValue(it) }
                }

                is ApiResult.Failure -> {
                    (result.message ?: ErrorParser.extractErrorMessage(result.error))?.let {
                        ToastUtils.showShortToast(it)
                    }
                }

                is ApiResult.ApiError -> {
                    result.messageRes?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
            }
        }
    }
    /**
     * Loads temperature points by source type over the window, with no interval argument.
     */
    fun loadBatteryTempChart(vehicleId: Long, startTime: Long?, endTime: Long?) {
        if (vehicleId == (-1).toLong()) return
        if (startTime == null || endTime == null) return

        viewModelScope.launch {
            val result = sensorsRepository.fetchSensorDataBySource(
                vehicleId, startTime, endTime, batteryTempType
            )
            when (result) {
                is ApiResult.ResourceSuccess -> {
                    // This branch posts result.data without a null check, so observers of
                    // batteryTempLiveData can receive null. Other loaders skip null bodies
                    // instead.
                    val list = result.data
                    mutableBatteryTemp.setValue(list)
                }

                is ApiResult.Failure -> {
                    (result.message ?: ErrorParser.extractErrorMessage(result.error))?.let {
                        ToastUtils.showShortToast(it)
                    }
                }

                is ApiResult.ApiError -> {
                    result.messageRes?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
            }
        }
    }

    /**
     * Usage data lands in batteryUsageLiveData, whose model is the input for
     * buildBatteryUsageEntries, buildBatteryUsageSeries and buildBatteryDistanceEntries.
     */
    fun loadBatteryUsageChart(vehicleId: Long, startTime: Long?, endTime: Long?) {
        if (vehicleId == (-1).toLong()) return
        if (startTime == null || endTime == null) return

        viewModelScope.launch {
            // Uses the same interval and a type key, but a different repository call from the
            // battery-level chart.
            val result = sensorsRepository.fetchFuelReport(
                vehicleId,
                startTime,
                endTime,
                intervalMinutes,
                batteryUsageType
            )
            when (result) {
                is ApiResult.ResourceSuccess -> {
                    result.data?.let { mutableBatteryUsage.setValue(it) }
                }

                is ApiResult.Failure -> {
                    (result.message ?: ErrorParser.extractErrorMessage(result.error))?.let {
                        ToastUtils.showShortToast(it)
                    }
                }

                is ApiResult.ApiError -> {
                    result.messageRes?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
            }
        }
    }

    /**
     * Needs no time window, only the -1 check on the vehicle id.
     */
    fun loadBmsProfile(vehicleId: Long) {
        if (vehicleId == (-1).toLong()) return
        viewModelScope.launch {
            val result = sensorsRepository.fetchVehicleSensorSummary(vehicleId)
            when (result) {
                is ApiResult.ResourceSuccess -> {
                    result.data?.let { mutableBmsProfile.setValue(it) }
                }

                is ApiResult.Failure -> {
                    (result.message ?: ErrorParser.extractErrorMessage(result.error))?.let {
                        ToastUtils.showShortToast(it)
                    }
                }

                is ApiResult.ApiError -> {
                    result.messageRes?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
            }
        }
    }

    /**
     * The id is nullable here. The -1 check runs before launching, but a null id is only caught
     * inside the coroutine, where the launch ends without a fetch or toast.
     */
    fun loadEvSensorData(vehicleId: Long?) {
        if (vehicleId == -1L) return
        viewModelScope.launch {
            val id = vehicleId ?: return@launch
            val result = sensorsRepository.fetchLatestSensorData(id)
            when (result) {
                is ApiResult.ResourceSuccess -> {
                    result.data?.let { mutableVehicleDetails.setValue(it) }
                }

                is ApiResult.Failure -> {
                    (result.message ?: ErrorParser.extractErrorMessage(result.error))?.let {
                        ToastUtils.showShortToast(it)
                    }
                }

                is ApiResult.ApiError -> {
                    result.messageRes?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
            }
        }
    }

    /**
     * The from and to values play the role of start and end in the other loaders, and are checked
     * for null the same way.
     */
    fun loadEvChargingSummary(vehicleId: Long, from: Long?, to: Long?) {
        if (vehicleId == -1L) return
        if (from == null || to == null) return
        viewModelScope.launch {
            val result = sensorsRepository.fetchSensorHistory(vehicleId, from, to)
            when (result) {
                is ApiResult.ResourceSuccess -> {
                    result.data?.let { mutableChargingSummary.setValue(it) }
                }

                is ApiResult.Failure -> {
                    (result.message ?: ErrorParser.extractErrorMessage(result.error))?.let {
                        ToastUtils.showShortToast(it)
                    }
                }

                is ApiResult.ApiError -> {
                    result.messageRes?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
            }
        }
    }

    /**
     * Its result feeds evUsageLiveData, whose model is the input to pairEvUsageItems.
     */
    fun loadEvUsageStatistics(vehicleId: Long, from: Long?, to: Long?) {
        if (vehicleId == -1L) return
        if (from == null || to == null) return
        viewModelScope.launch {
            val result = sensorsRepository.fetchFuelLevelRecords(vehicleId, from, to)
            when (result) {
                is ApiResult.ResourceSuccess -> {
                    result.data?.let { mutableEvUsage.setValue(it) }
                }

                is ApiResult.Failure -> {
                    (result.message ?: ErrorParser.extractErrorMessage(result.error))?.let {
                        ToastUtils.showShortToast(it)
                    }
                }

                is ApiResult.ApiError -> {
                    result.messageRes?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
            }
        }
    }
}
