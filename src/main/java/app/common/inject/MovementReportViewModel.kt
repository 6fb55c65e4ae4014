/*
 * Keeps a vehicle id and time window, loads movement history from the injected repository, totals
 * trip distances into one display string, and formats each trip's times on a background
 * dispatcher. setVehicleId and updateStartEndTime need to run before getReport, because getReport
 * reads vId, startTime and endTime when it is called, and all three start at 0. publishDistance
 * writes the text that getResultData exposes as read-only LiveData. formatTripTimes changes the
 * given entries in place and returns the same list through a Deferred.
 */
package app.common.inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.DateFormats
import app.config2.ResultHolder
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.ui.extensions.getAppString
import app.util.DateTimeUtils
import app.util.NumberFormatUtils
import com.ixlevio.reports.movement.model.MovementRequestResponse
import com.ixlevio.vehicle1.history.HistoryData
import history.HistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MovementReportViewModel : ViewModel() {

    @Inject
    lateinit var movementReportApiService: HistoryRepository
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var vId: Long = 0

    private val resultData = MutableLiveData<String?>()

    private val resultDataHolder = lazy { resultData }

    fun getResultData(): LiveData<String?> {
        return resultDataHolder.value.run { this }
    }

    init {
        // Injection runs in init so movementReportApiService is set before any call; reading a
        // lateinit property before it is set throws.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    fun getReport(): LiveData<ResultHolder<MutableList<MovementRequestResponse>?>> =
            movementReportApiService.getHistoryList(vId, startTime, endTime) as LiveData<ResultHolder<MutableList<MovementRequestResponse>?>>

    fun requestReport(count: Long, start: Long, end: Long): MutableLiveData<ResultHolder<HistoryData?>> =
            movementReportApiService.getHistoryData(count, start, end) as MutableLiveData<ResultHolder<HistoryData?>>

    fun publishDistance(list: List<MovementRequestResponse>) {
        // Setting LiveData.value has to happen on the main thread.
        this.resultData.value = buildDistanceText(list)
    }

    fun setVehicleId(vehicleId: Long) {
        vId = vehicleId
    }

    fun updateStartEndTime(buttonStartTime: Long, buttonEndTime: Long) {
        startTime = buttonStartTime
        endTime = buttonEndTime
    }

    private fun buildDistanceText(list: List<MovementRequestResponse>?): String? {
        // A null or empty list publishes null rather than a zero total.
        return if (list.isNullOrEmpty()) {
            null
        } else {
            // Missing distances count as 0.0, so 1.2, null and 3.5 sum to 4.7; the unit comes from
            // the first entry only.
            val totalDistance = list.fold(0.0) { acc: Double, movementRequestResponse: MovementRequestResponse ->
                acc.plus(movementRequestResponse.distanceWithUnit?.value ?: 0.0)
            }
            String.format(
                getAppString(AppResourceIds.totalDistanceFormat),
                NumberFormatUtils.toOneDecimalString(totalDistance),
                list[0].distanceWithUnit?.unit
            )
        }
    }

    fun formatTripTimes(movementRequestResponseList: MutableList<MovementRequestResponse>) =
            viewModelScope.async(Dispatchers.Default) {

                movementRequestResponseList.forEach {
                    it.apply {
                        // Inside apply, startTime, endTime and duration resolve to the entry's
                        // fields, not this view model's Long fields.
                        startTime = String.format(
                            this@async.getAppString(AppResourceIds.timeWithDateFormat),
                            DateFormats.INSTANCE.timeOnly.format(Date(tripStartTs)),
                            DateTimeUtils.formatDateWithOrdinal(tripStartTs)
                        )
                        endTime = String.format(
                            this@async.getAppString(AppResourceIds.timeWithDateFormat),
                            DateFormats.INSTANCE.timeOnly.format(Date(tripEndTs)),
                            DateTimeUtils.formatDateWithOrdinal(tripEndTs)
                        )
                        //get duration
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(tripEndTs) - TimeUnit.MILLISECONDS.toSeconds(tripStartTs)
                        // Each timestamp is cut to whole seconds before subtracting, so 1500 ms to
                        // 4200 ms gives 4 − 1 = 3 seconds.
                        duration = DateTimeUtils.formatDuration(seconds.toString(), false, false)
                    }
                }
                movementRequestResponseList

            }

}
