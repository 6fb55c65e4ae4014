/*
 * Holds the state of a fuel statistics screen and turns user choices and server responses into
 * LiveData for the view. Spinner listeners and date picker events change the interval, the sensor
 * filter and the time range. requestStatistics bundles these into a request posted on
 * requestLiveData, and fetchStatistics starts the repository call for such a request.
 * handleResponse stores the result and an error flag, and refreshFromResponse reads what it stored
 * to publish totals, a sensor list, date bounds and sorted chart entries. Event bus registration
 * follows the start and stop of the observed lifecycle.
 */
package com.ixlevio.sensor.viewmodels

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.AlertSourceFilter
import app.sensor.chart.SensorChartBuilder
import com.github.mikephil.charting.data.Entry as ChartEntry
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.sensor.model.AlertsDataModel
import com.ixlevio.sensor.model.FuelGraphDataModel
import com.ixlevio.sensor.model.SelbeVia
import com.ixlevio.sensor.model.FuelStatisticRequestModel
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.model.SensorValue
import com.ixlevio.sensor.model.TimeRange
import app.config2.ResultHolder
import app.config2.SingleEventLiveData
import app.util.dates.DateRangeProvider
import org.greenrobot.eventbus.Subscribe
import app.ui.extensions.getAppString
import app.ui.extensions.registerEventBus
import app.ui.extensions.toMillisLong
import app.ui.extensions.unregisterEventBus
import app.injection2.AppComponentHolder
import app.interval.IntervalListBuilder
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.ThreadMode
import app.image.AppResourceIds
import sensor.SensorRepository
import app.util.ToastUtils

class FuelStatisticsViewModel : ViewModel(), LifecycleObserver {
    /**
     * Lateinit, so reading it before it is assigned throws; fetchStatistics needs it set first.
     */
    lateinit var sensorsRepository: SensorRepository
    lateinit var chartBuilder: SensorChartBuilder
    /**
     * Sent unchanged in every request and stays null until a caller sets it.
     */
    var sensorId: Long? = null
    /**
     * Only set by a date picker event for this screen, in seconds; until then requests carry null.
     */
    var timeRange: TimeRange? = null
        private set
    /**
     * Epoch millis of the installation from the last response, reused as the lower bound when the
     * picker asks for the bounds again.
     */
    private var installationTimestamp: Long? = null
    var responseData: FuelStatisticResponseData? = null
    var selectedInterval = DateRangeProvider.getDefaultLength()
    /**
     * Sensor filter sent with each request; empty means no filter, since the all-sensors item adds
     * no id.
     */
    val selectedSensorIds = ArrayList<Long>()
    /**
     * Starts empty but takes whatever the last response holds, which may be null.
     */
    var refuelingAlerts: List<AlertsDataModel>? = emptyList()
        private set
    var fuelTheftAlerts: List<AlertsDataModel>? = emptyList()
        private set

    var sensorEntries = ArrayList<ChartEntry>()
        private set
    var refuelEntries = ArrayList<ChartEntry>()
        private set
    var theftEntries = ArrayList<ChartEntry>()
        private set

    /**
     * Maps each chart entry to its exact Long timestamp, since the Float x value cannot hold every
     * Long exactly; insertion order is sensors, then refuels, then thefts.
     */
    var entryTimestamps = LinkedHashMap<ChartEntry?, Long?>()
        private set
    /**
     * Set true by fetchStatistics and false by handleResponse.
     */
    val showLoaderLiveData = MutableLiveData<Boolean>()
    val loadErrorLiveData = MutableLiveData<Boolean>()

    var totalRefuelLiveData = MutableLiveData<String?>()
        private set
    var totalFuelTheftLiveData = MutableLiveData<String?>()
        private set
    val graphDataLiveData = MutableLiveData<FuelGraphDataModel?>()
    var fuelSensorsLiveData = MutableLiveData<ArrayList<SelbeVia>>()
        private set
    /**
     * Carries the selectable date bounds, from installation time to now.
     */
    var extremeTimestampsLiveData = MutableLiveData<AlertSourceFilter>()
        private set
    val requestLiveData = MutableLiveData<FuelStatisticRequestModel>()
    val rangeChangedEvent = SingleEventLiveData<Boolean>()

    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    /**
     * The order of these values is the order of items in intervalList, so spinner positions index
     * into it.
     */
    private val timeIntervals: List<Int> by lazy {
        listOf(1, 30, 15, 5)
    }

    val intervalList = IntervalListBuilder.instance.buildIntervalItems(timeIntervals)

    /**
     * Rebuilds the three chart series from scratch; the clears keep a second response from
     * appending to the first. Each list is sorted by timestamp ascending, and items with a null
     * timestamp or value are skipped, so a series can be shorter than its input. Example: sensors
     * at t=20 (5.0), t=10 (null), t=5 (3.0) give entries (5, 3.0) then (20, 5.0). A null list
     * leaves its series empty.
     */
    private fun populateEntries(
        sensors: List<SensorValue>?,
        refuels: List<AlertsDataModel>?,
        thefts: List<AlertsDataModel>?,
    ) {
        sensorEntries.clear()
        refuelEntries.clear()
        theftEntries.clear()
        entryTimestamps.clear()
        sensors?.sortedWith(SensorValueTimeComparator())?.forEach { sensor ->
            val timeStamp = sensor.timeStamp?.toFloat()
            val value = sensor.value?.toFloat()
            if (timeStamp != null && value != null) {
                ChartEntry(
                    timeStamp,
                    value,
                    getAppString(AppResourceIds.sensorEntryLabel),
                ).apply {
                    entryTimestamps[this] = sensor.timeStamp
                    sensorEntries.add(this)
                }
            }
        }
        refuels?.sortedWith(RefuelAlertTimeComparator())?.forEach { refuel ->
            val timeStamp = refuel.timeStamp?.toFloat()
            val value = refuel.value?.toFloat()
            if (timeStamp != null && value != null) {
                ChartEntry(
                    timeStamp,
                    value,
                    getAppString(AppResourceIds.refuelEntryLabel),
                ).apply {
                    entryTimestamps[this] = refuel.timeStamp
                    refuelEntries.add(this)
                }
            }
        }
        thefts?.sortedWith(TheftAlertTimeComparator())?.forEach { theft ->
            val timeStamp = theft.timeStamp?.toFloat()
            val value = theft.value?.toFloat()
            if (timeStamp != null && value != null) {
                ChartEntry(
                    timeStamp,
                    value,
                    getAppString(AppResourceIds.theftEntryLabel),
                ).apply {
                    entryTimestamps[this] = theft.timeStamp
                    theftEntries.add(this)
                }
            }
        }
    }

    val intervalSpinnerListener =
        object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // The chosen item's secondParam is taken as the interval and must be an Int for
                // the cast.
                val item = intervalList[position]
                this@FuelStatisticsViewModel.selectedInterval = item.secondParam as Int
                // Changing the interval requests again at once with the current range and filter.
                requestStatistics()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    val sensorSpinnerListener =
        object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: android.view.View?,
                position: Int,
                id: Long,
            ) {
                // The first item stands for all sensors; nothing to change if none was filtered yet
                if (position == 0 && selectedSensorIds.isEmpty()) return
                // Replaces rather than adds, so this listener leaves at most one id in the filter.
                // The all-sensors item at position 0 has a null sensorId and leaves the filter
                // empty. Example: with items [All, id 7, id 9], picking position 2 leaves [9].
                selectedSensorIds.clear()
                fuelSensorsLiveData.value?.get(position)?.sensorId?.let {
                    selectedSensorIds.add(it.toLong())
                }
                requestStatistics()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    /**
     * Posts the spinner list only when there are at least two sensors, with an all-sensors item
     * first so that position 0 means no filter, as sensorSpinnerListener expects. Example: two
     * sensors give three items. A null list passes the check and posts a list holding only the
     * all-sensors item.
     */
    private fun postFuelSensors(fuelSensors: List<SelbeVia>?) {
        if (fuelSensors?.isEmpty() == true || fuelSensors?.size == 1) return
        val finalList = ArrayList<SelbeVia>()
        finalList.add(
            SelbeVia(
                null,
                getAppString(
                    AppResourceIds.allSensorsLabel,
                ),
                null,
                null,
            ),
        )
        if (fuelSensors != null) {
            finalList.addAll(fuelSensors)
        }
        fuelSensorsLiveData.postValue(finalList)
    }

    /**
     * Reads the responseData stored by handleResponse, so it shows nothing new if called before
     * it.
     */
    fun refreshFromResponse() {
        val graphData = responseData?.data
        // Null or empty sensor data shows a toast and yields an empty sensor series, while the
        // alerts and totals below are still applied.
        val sensorData = if (graphData?.sensors.isNullOrEmpty()) {
            // viewModelScope runs on the main dispatcher, so the toast is shown from the main
            // thread.
            viewModelScope.launch {
                ToastUtils.showShortToast(
                    getAppString(
                        AppResourceIds.noSensorDataMessage,
                    )
                )
            }
            emptyList()
        } else {
            graphData?.sensors
        }
        refuelingAlerts = graphData?.alerts?.refuelingAlert
        fuelTheftAlerts = graphData?.alerts?.possibleFuelTheftAlert
        postFuelSensors(graphData?.fuelSensors)
        // postValue delivers on the main thread later, so this method may be called from a
        // background thread.
        totalRefuelLiveData.postValue(graphData?.totalRefuel?.getValueWithUnit())
        totalFuelTheftLiveData.postValue(graphData?.totalFuelTheft?.getValueWithUnit())
        graphDataLiveData.postValue(graphData)
        populateEntries(sensorData, refuelingAlerts, fuelTheftAlerts)
        // Stored so that a later picker request can rebuild the same bounds; null when the
        // response has no installation time.
        installationTimestamp = graphData?.installationTs?.toMillisLong()
        // Bounds run from installation to the current time.
        extremeTimestampsLiveData.postValue(
            AlertSourceFilter(
                installationTimestamp,
                System.currentTimeMillis(),
            ),
        )
    }

    /**
     * Always hides the loader. On error only the flag is raised and responseData keeps its
     * previous value; a success with a null value also keeps it.
     */
    fun handleResponse(dataWrapper: ResultHolder<FuelStatisticResponseData>) {
        showLoaderLiveData.postValue(false)
        if (dataWrapper.error != null) {
            loadErrorLiveData.postValue(true)
        } else {
            loadErrorLiveData.postValue(false)
            dataWrapper.value?.let {
                responseData = it
            }
        }
    }

    /**
     * Does not fetch: it only posts the current range, sensor id, interval and filter for whoever
     * observes requestLiveData.
     */
    fun requestStatistics() {
        val fuelStatisticRequestModel = FuelStatisticRequestModel(
            timeRange,
            sensorId,
            selectedInterval,
            selectedSensorIds,
        )
        requestLiveData.postValue(fuelStatisticRequestModel)
    }

    fun fetchStatistics(
        fuelStatisticRequestModel: FuelStatisticRequestModel,
    ): LiveData<ResultHolder<FuelStatisticResponseData>>? {
        // Shows the loader and clears a past error before the call; handleResponse hides the
        // loader again.
        showLoaderLiveData.postValue(true)
        loadErrorLiveData.postValue(false)
        return sensorsRepository.fetchFuelStatistics(fuelStatisticRequestModel)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN,
    )
    /**
     * Runs on the main thread, hence setValue. Events from other hosts are ignored. The update
     * message posts the bounds again with a fresh current time. Any other event must carry an
     * AlertSourceFilter of start and end millis, which are stored in seconds, truncating. Example:
     * 90_500 and 180_999 ms give a range of 90 to 180 s. rangeChangedEvent only signals the
     * change, and no request is sent here.
     */
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        if (datePickerBus.pickerType === DatePickerFragment.Host.FUEL_STATISTICS) {
            if (datePickerBus.message == "update_extreme_timestamps") {
                extremeTimestampsLiveData.setValue(
                    AlertSourceFilter(
                        installationTimestamp,
                        System.currentTimeMillis(),
                    ),
                )
            } else {
                val pair = datePickerBus.`object` as? AlertSourceFilter
                pair?.let {
                    val millis = it.firstParam as Long?
                    val endMillis = it.secondParam as Long?
                    timeRange = TimeRange(
                        TimeUnit.MILLISECONDS.toSeconds(millis!!),
                        TimeUnit.MILLISECONDS.toSeconds(endMillis!!),
                    )
                    rangeChangedEvent.setValue(true)
                }
            }
        }
    }

    /**
     * Linear search for the first item whose secondParam equals interval; falls back to position 0
     * when none does, such as for a value not among timeIntervals.
     */
    fun indexOfInterval(interval: Int):Int {
        intervalList.indices.forEach { position ->
            intervalList[position].secondParam?.let { value ->
                if (value == interval) return position
            }
        }
        return 0
    }

    /**
     * Takes effect only if this object is added as an observer of a lifecycle; picker events are
     * then handled only between start and stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() = registerEventBus(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() = unregisterEventBus(this)

    /**
     * compareValues orders null timestamps before all others, so such values sort to the front
     * before populateEntries skips them.
     */
    class SensorValueTimeComparator : Comparator<SensorValue> {

        override fun compare(first: SensorValue, second: SensorValue): Int = compareValues(
            first.timeStamp,
            second.timeStamp,
        )
    }

    /**
     * Same ordering as for sensor values, applied to refuel alerts.
     */
    class RefuelAlertTimeComparator : Comparator<AlertsDataModel> {

        override fun compare(first: AlertsDataModel, second: AlertsDataModel): Int = compareValues(
            first.timeStamp,
            second.timeStamp,
        )
    }

    /**
     * Same comparison as RefuelAlertTimeComparator, used for theft alerts.
     */
    class TheftAlertTimeComparator : Comparator<AlertsDataModel> {

        override fun compare(first: AlertsDataModel, second: AlertsDataModel): Int = compareValues(
            first.timeStamp,
            second.timeStamp,
        )
    }
}
