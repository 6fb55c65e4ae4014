/*
 * Wraps PartnerApi calls for a vehicle's empty state, geofence history, timeline, route polylines,
 * reverse geocoding and share-location links, each enqueued through RetryingCallback. Start and
 * end times arrive in epoch milliseconds and are sent as whole seconds. The LiveData methods post
 * one ResultHolder per call. The Passbook methods emit into a new replaying SharedFlow from an IO
 * coroutine and also post an EventBus event. The remaining methods report only through EventBus.
 * Except in generateShareLocationLink, a successful response with a null body produces nothing, so
 * observers of that call wait without a result.
 */
package vehicle.history.repository

import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import retrofit2.Call
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.PartnerApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.config2.ResultHolder
import events.VehicleDetailEvent as EventMessage
import app.network.RetryingCallback
import com.ixlevio.landing.vehiclefragment.model.VehicleEmptyStateModel
import com.ixlevio.vehicle1.history.GetCoordinateAddress
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import com.ixlevio.vehicle1.passbook.PassbookController
import com.ixlevio.vehicle1.sharelocation.model.ShareLocationResponse
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Results reach callers in three ways: LiveData, a SharedFlow, or string-keyed events posted
 * through EventBus.getDefault(). Listeners match those exact key strings, so renaming a key disconnects them.
 */
class VehicleHistoryRepository constructor(private val httpApiService: PartnerApi) {

    /**
     * Gives the Passbook callbacks a coroutine in which to call the suspending emit. Launched jobs
     * run on Dispatchers.IO and are not tied to any caller's lifecycle.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    fun fetchVehicleEmptyState(): LiveData<ResultHolder<Any>> {
        // postValue may be called from any thread, so the callback thread does not matter. A new
        // LiveData is created for each call, so observers only see that request's result.
        val vehicleEmptyState = MutableLiveData<ResultHolder<Any>>()
        // One holder per call, filled with either the error or the body, depending on which
        // callback runs.
        val result = ResultHolder<Any>()
        httpApiService.getVehicleEmptyState().enqueue(object : RetryingCallback<VehicleEmptyStateModel>() {
            override fun handleError(call: Call<VehicleEmptyStateModel>, t: Throwable) {
                result.setError(t)
                vehicleEmptyState.postValue(result)
            }

            override fun handleSuccess(call: Call<VehicleEmptyStateModel>, response: Response<VehicleEmptyStateModel>) {
                // A success with a null body posts nothing, and the returned LiveData then never
                // gets a value.
                if (response.body() != null) {
                    result.setValue(response.body() as VehicleEmptyStateModel)
                    vehicleEmptyState.postValue(result)
                }
            }
        })
        return vehicleEmptyState
    }

    fun fetchGeofenceHistoryForPassbook(
        vehicleId: Long,
        startTime: Long,
        endTime: Long,
        passbookType: PassbookController.PassbookType,
    ): SharedFlow<ResultHolder<Any>> {
        val result = ResultHolder<Any>()
        // With replay = 1, a collector that starts after the response arrives still receives the
        // result. Without replay, an emit with no collector would be dropped.
        val channel = MutableSharedFlow<ResultHolder<Any>>(replay = 1)
        httpApiService.getVehicleAlertHistory(
            vehicleId,
            TimeUnit.MILLISECONDS.toSeconds(startTime),
            TimeUnit.MILLISECONDS.toSeconds(endTime),
        ).enqueue(object : RetryingCallback<GeofenceHistory>() {
            override fun handleError(call: Call<GeofenceHistory>, t: Throwable) {
                coroutineScope.launch {
                    result.setError(t)
                    channel.emit(result)
                    // The failure event carries only the throwable's message, which may be null.
                    EventBus.getDefault().post(EventMessage("geofence_history_data_not_received", t.message))
                }
            }

            override fun handleSuccess(call: Call<GeofenceHistory>, response: Response<GeofenceHistory>) {
                coroutineScope.launch {
                    // A null body ends the coroutine without emitting or posting, so the flow
                    // stays empty.
                    val geofenceHistory = response.body() ?: return@launch
                    result.setValue(geofenceHistory)
                    channel.emit(result)
                    // Same key as in fetchGeofenceHistory, but this event also carries
                    // passbookType before the data, so listeners on this key receive two argument
                    // shapes.
                    EventBus.getDefault().post(
                        EventMessage(
                            "geofence_history_data_received",
                            passbookType,
                            geofenceHistory,
                        ),
                    )
                }
            }
        })
        return channel
    }

    fun fetchGeofenceHistory(
        vehicleId: Long,
        startTime: Long,
        endTime: Long,
    ) {
        // Calls getVehicleAlertsByType with a fixed 1 as the last argument, not
        // getVehicleAlertHistory. It reports only through EventBus and returns nothing to the
        // caller.
        httpApiService.getVehicleAlertsByType(
            vehicleId,
            TimeUnit.MILLISECONDS.toSeconds(startTime),
            TimeUnit.MILLISECONDS.toSeconds(endTime),
            1,
        ).enqueue(object : RetryingCallback<GeofenceHistory>() {
            override fun handleError(call: Call<GeofenceHistory>, t: Throwable) {
                EventBus.getDefault().post(EventMessage("geofence_history_data_not_received", t.message))
            }

            override fun handleSuccess(call: Call<GeofenceHistory>, response: Response<GeofenceHistory>) {
                if (response.body() != null) {
                    EventBus.getDefault().post(EventMessage("geofence_history_data_received", response.body()))
                }
            }
        })
    }

    fun fetchTimelineForPassbook(
        vehicleId: Long,
        startTime: Long,
        endTime: Long,
        passbookType: PassbookController.PassbookType,
    ): SharedFlow<ResultHolder<Any>> {
        val result = ResultHolder<Any>()
        // Same replay rule as in fetchGeofenceHistoryForPassbook: a late collector still gets the
        // single result.
        val channel = MutableSharedFlow<ResultHolder<Any>>(replay = 1)
        httpApiService.getVehicleTimeline(
            vehicleId,
            TimeUnit.MILLISECONDS.toSeconds(startTime),
            TimeUnit.MILLISECONDS.toSeconds(endTime),
        ).enqueue(object : RetryingCallback<TimeLineResponse>() {
            override fun handleError(call: Call<TimeLineResponse>, t: Throwable) {
                coroutineScope.launch {
                    result.setError(t)
                    channel.emit(result)
                    EventBus.getDefault().post(EventMessage("timeline_data_not_received", t.message))
                }
            }

            override fun handleSuccess(call: Call<TimeLineResponse>, response: Response<TimeLineResponse>) {
                coroutineScope.launch {
                    // A null body leaves the flow empty and posts no event.
                    val timelineResponse = response.body() ?: return@launch
                    result.setValue(timelineResponse)
                    channel.emit(result)
                    // Shares the timeline_data_received key with fetchTimeline, but adds
                    // passbookType before the response.
                    EventBus.getDefault().post(
                        EventMessage(
                            "timeline_data_received",
                            passbookType,
                            timelineResponse,
                        ),
                    )
                }
            }
        })
        return channel
    }

    fun fetchTimeline(
        vehicleId: Long,
        startTime: Long,
        endTime: Long,
    ) {
        // Calls a different endpoint from fetchTimelineForPassbook, with a fixed 1 as the last
        // argument, under the same event keys.
        httpApiService.getTransitionTimeline(
            vehicleId,
            TimeUnit.MILLISECONDS.toSeconds(startTime),
            TimeUnit.MILLISECONDS.toSeconds(endTime),
            1,
        ).enqueue(object : RetryingCallback<TimeLineResponse>() {
            override fun handleError(call: Call<TimeLineResponse>, t: Throwable) {
                EventBus.getDefault().post(EventMessage("timeline_data_not_received", t.message))
            }

            override fun handleSuccess(call: Call<TimeLineResponse>, response: Response<TimeLineResponse>) {
                if (response.body() != null) {
                    EventBus.getDefault().post(EventMessage("timeline_data_received", response.body()))
                }
            }
        })
    }

    fun fetchPolylines(vehicleId: Long, startTime: Long, endTime: Long):
        LiveData<ResultHolder<Any>> {
        val routeLive = MutableLiveData<ResultHolder<Any>>()
        val result = ResultHolder<Any>()
        // A null body on success posts nothing, as in fetchVehicleEmptyState.
        httpApiService.getPolyline(vehicleId, TimeUnit.MILLISECONDS.toSeconds(startTime), TimeUnit.MILLISECONDS.toSeconds(endTime))
            .enqueue(object : RetryingCallback<PolylineList>() {
                override fun handleError(call: Call<PolylineList>, t: Throwable) {
                    result.setError(t)
                    routeLive.postValue(result)
                }

                override fun handleSuccess(call: Call<PolylineList>, response: Response<PolylineList>) {
                    response.body()?.let {
                        result.setValue(it)
                        routeLive.postValue(result)
                    }
                }
            })
        return routeLive
    }

    fun fetchHistoryData(vehicleId: Long, startTime: Long, endTime: Long) {
        // Sends the same getPolyline request as fetchPolylines, but reports through the
        // history_data keys instead of LiveData.
        httpApiService.getPolyline(vehicleId, TimeUnit.MILLISECONDS.toSeconds(startTime), TimeUnit.MILLISECONDS.toSeconds(endTime))
            .enqueue(object : RetryingCallback<PolylineList>() {
                override fun handleSuccess(call: Call<PolylineList>, response: Response<PolylineList>) {
                    if (response.body() != null) {
                        EventBus.getDefault().post(EventMessage("history_data_received", response.body()))
                    }
                }

                override fun handleError(call: Call<PolylineList>, t: Throwable) {
                    EventBus.getDefault().post(EventMessage("history_data_not_received", t.message))
                }
            })
    }

    fun fetchAddressForCoordinates(coordinates: ArrayList<String>) {
        // The coordinate strings are passed to the request unchanged.
        httpApiService.getReverseGeocode(coordinates).enqueue(object : RetryingCallback<GetCoordinateAddress>() {
            override fun handleSuccess(call: Call<GetCoordinateAddress>?, response: Response<GetCoordinateAddress>) {
                if (response.body() != null) {
                    EventBus.getDefault().post(EventMessage("address_for_coordinate_success", response.body()!!))
                }
            }

            override fun handleError(call: Call<GetCoordinateAddress>?, t: Throwable) {
                EventBus.getDefault().post(EventMessage("address_for_coordinate_failure", t.message))
            }
        })
    }

    fun generateShareLocationLink(vehicleId: Long?, durationMillis: Long): Call<ShareLocationResponse> {
        // durationMillis / 1000 is integer division, so 90500 ms requests 90 seconds. A null
        // vehicleId is passed through to the request as it is.
        val call = httpApiService.getTemporaryTrackingUrl(vehicleId, durationMillis / 1000)
        // The returned Call is already enqueued. Retrofit runs a Call only once, so a caller can
        // cancel it or clone it but not execute it again.
        call.enqueue(
            object : RetryingCallback<ShareLocationResponse>() {
                override fun handleSuccess(call: Call<ShareLocationResponse>, response: Response<ShareLocationResponse>) {
                    // Posts even when the body is null, unlike every other success handler in this
                    // class.
                    EventBus.getDefault().post(EventMessage("link_generation_success", response.body()))
                }

                override fun handleError(call: Call<ShareLocationResponse>, t: Throwable) {
                    EventBus.getDefault().post(EventMessage("link_generation_failure", t.message))
                }
            },
        )
        return call
    }
}
