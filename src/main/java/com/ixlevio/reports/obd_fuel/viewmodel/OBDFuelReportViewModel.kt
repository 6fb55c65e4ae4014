/*
 * Keeps the time range and interval for one vehicle's fuel report, and tells the screen when to
 * request it again. Construction injects dependencies, starts loading the vehicle in the
 * background and takes default start and end times from reportUtil. The three update methods store
 * new values and set initRequestLiveData to true. initRequestData then builds the request from
 * whatever state is current at that moment.
 */
package com.ixlevio.reports.obd_fuel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import app.injection6.VehicleManager
import app.injection2.AppComponentHolder
import app.interval.IntervalListBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import reports.HttpReportRequest
import app.report.ReportUtil

class OBDFuelReportViewModel constructor(
    val vehicleId: Long
) : ViewModel() {

    @Inject
    lateinit var reportUtil: ReportUtil

    @Inject
    lateinit var httpReportRequest: HttpReportRequest

    private var vehicle: VehicleDataModel? = null
    private var interval: Int = 60
    val initRequestLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    private val timeIntervals: List<Int> by lazy {
        listOf(
                5,
                15,
                30,
                1
        )
    }
    /**
     * Reads timeIntervals during construction, so the lazy list is built right away.
     */
    val intervalList = IntervalListBuilder.instance.buildIntervalItems(timeIntervals)
    private var startTime: Long? = null
    private var endTime: Long? = null

    init {
        // The vehicle is still null here, so the component is always looked up with 0L.
        AppComponentHolder.getInstance()?.getGeofenceComponent(vehicle?.uniqueId?.toLong() ?: 0L)
            ?.injectObdFuelReportViewModel(this)
        viewModelScope.launch {
            // A vehicle id of 0 loads no vehicle
            vehicleId.takeIf { it != 0L }?.let {
                vehicle = VehicleManager.getInstance().getVehicleDataById(it).await()
            }
        }
        // Must come after the injection above, because reading the lateinit reportUtil before it
        // is set throws.
        startTime = reportUtil.getDefaultStartTime()
        endTime = reportUtil.getDefaultEndTime()
    }

    /**
     * The screen's vehicle id until the vehicle has loaded (the first request goes out before it).
     */
    fun initRequestData() = httpReportRequest.getObdFuelReport(
            vehicleId = vehicle?.uniqueId?.toLong() ?: vehicleId,
            startTime = startTime, endTime = endTime, interval = interval)

    fun onRefresh() {
        // Setting value directly must happen on the main thread, as in the other update methods.
        initRequestLiveData.value = true
    }

    fun updateInterval(interval: Int) {
        // An unchanged interval reloads too: the screen hides the list until the next result.
        this.interval = interval
        initRequestLiveData.value = true
    }

    fun updateStartEndTime(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        initRequestLiveData.value = true
    }

}
