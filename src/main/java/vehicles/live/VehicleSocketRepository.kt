/*
 * Wraps partner API calls for vehicles and a WebSocket connection that streams live vehicle
 * messages. connect opens the socket with a request built once at construction, and the listener
 * sends a subscribe command on open. Each text frame it receives is re-emitted on a shared flow
 * returned to the caller. fetchVehicleList pages through lite vehicles recursively, collects them
 * in a lazily created cache and hands the full list to VehicleManager. Single-vehicle results come
 * back as ApiResult variants, which fetchAndPublishVehicle converts into a ResultHolder on the
 * update flow, while batch fetches by id report through EventBus events.
 */
package vehicles.live

import app.api.PartnerApi
import app.config2.ResultHolder
import app.config2.ServerConfig
import app.image.AppResourceIds
import app.injection6.VehicleManager
import app.network.ApiExecutor
import app.network.ErrorParser
import app.network.RetryingCallback
import app.network.ApiResult
import app.ui.extensions.getAppString
import app.util.LogoutManager
import app.util.LoggerHelper
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandRequestBody
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import java.util.concurrent.TimeUnit

/**
 * Vehicle API & Socket Repository.
 * Implements base data operations and live WebSocket updates.
 */
class VehicleSocketRepository(
    private var apiService: PartnerApi,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Set by connect and cleared by disconnect; the safe calls make close and cancel no-ops when
     * no socket exists.
     */
    private var webSocket: WebSocket? = null
    /**
     * Holds only the latest emit coroutine from onMessage, so cancelConnection cancels that one
     * and not earlier ones.
     */
    private var job: Job? = null
    /**
     * Created with no replay or buffer, so a holder emitted while nothing collects is dropped, and
     * emit otherwise suspends until every collector takes it.
     */
    private val updateChannel = MutableSharedFlow<ResultHolder<VehicleDataModel>>()
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The WebSocket normal-closure status code.
     */
    private val closeCode = 1000
    private val originHeader: String = "Origin"
    private val origin = ServerConfig.getInstance().endpointOrigin
    /**
     * Has the same no-replay setup, so text frames that arrive before anything collects the flow
     * returned by connect are lost.
     */
    private val messageChannel = MutableSharedFlow<String>()
    /**
     * The list is created on the first getVehicleCache call and then reused across pages and later
     * calls.
     */
    private val vehicleCache = lazy { ArrayList<VehicleDataModel>() }

    /**
     * Evaluated once when the repository is built, so the URL keeps the user id that was read at
     * that moment.
     */
    private val request =
        Request.Builder().url(
            String.format(
                getAppString(AppResourceIds.socketUrlFormat),
                ServerConfig.getInstance().webSocketUrl,
                LogoutManager.getUserId()
            )
        ).addHeader(originHeader, origin).build()

    /**
     * On open it subscribes, text frames are forwarded, and closing tears the connection down,
     * while binary frames and failures are only logged.
     */
    private val socketListener: WebSocketListener = object : WebSocketListener() {

        override fun onMessage(webSocket: WebSocket, text: String) {
            LoggerHelper.INSTANCE.logDebug("Receiving : $text")
            // emit can suspend, so it runs in scope rather than blocking the listener callback.
            job = scope.launch {
                messageChannel.emit(text)
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            LoggerHelper.INSTANCE.logDebug("Receiving bytes : ${bytes.hex()}")
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send(buildSubscribeCommand())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            disconnect()
            LoggerHelper.INSTANCE.logDebug("Closing : $code / $reason")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            LoggerHelper.INSTANCE.logDebug("Error : ${t.message}")
        }
    }

    private fun cancelConnection() {
        job?.cancel()
        // OkHttp's close returns false when the socket is already closing, closed or cancelled,
        // and in that case cancel discards it outright.
        if (webSocket?.close(closeCode, null) != true) webSocket?.cancel()
    }

    /**
     * Called by users and also from onClosing; any exception is swallowed and the reference is
     * cleared, so a later connect starts fresh.
     */
    fun disconnect() {
        try {
            cancelConnection()
            webSocket?.close(closeCode, null)
        } catch (e: java.lang.Exception) {
        }
        webSocket = null
    }

    private fun getVehicleCache(): ArrayList<VehicleDataModel> = vehicleCache.value

    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Yields {"command":"subscribe","identifier":"{\"channel\":\"AllVehiclesChannel\"}"}, in which
     * identifier is a JSON string nested inside the command rather than an object.
     */
    private fun buildSubscribeCommand(): String {
        val command = JSONObject()
        command.put(
            "command", "subscribe"
        )
        val channel = "AllVehiclesChannel"
        command.put(
            "identifier",
            JSONObject().apply {
                put("channel", channel)
            }.toString()
        )
        return command.toString()
    }

    /**
     * Emits nothing when fetchVehicleById returns null, and otherwise emits one holder carrying
     * either the vehicle or an error. The save runs in its own coroutine on ioDispatcher and is
     * not awaited.
     */
    suspend fun fetchAndPublishVehicle(vehicleId: Long?) {
        val resultHolder = ResultHolder<VehicleDataModel>()
        fetchVehicleById(vehicleId)?.let { result ->
            if (result is ApiResult.ResourceSuccess<*>) {
                (result.data as VehicleDataModel?)?.let { vehicle ->
                    CoroutineScope(ioDispatcher).launch {
                        VehicleManager.getInstance().saveVehicle(vehicle)
                    }
                    resultHolder.value = vehicle
                }
            }
            if (result is ApiResult.Failure)
                // Message precedence is the failure's own message, then the text parsed from the
                // error body, then the fallback string.
                resultHolder.error =
                    Throwable(
                        result.message ?: ErrorParser.extractErrorMessage(result.errorBody)
                        ?: getAppString(AppResourceIds.failureFallbackMessage)
                    )
            if (result is ApiResult.ApiError)
                // The result code is used as a string resource id, falling back to the generic
                // message when it is absent.
                resultHolder.error =
                    Throwable(getAppString(result.code ?: AppResourceIds.errorFallbackMessage))
            updateChannel.emit(resultHolder)
        }

    }

    /**
     * Recurses until a page is shorter than pageSize. With pageSize 20, a full first page leads to
     * a request at offset 20 with resetList false, and a page of 7 then ends with 27 cached. A
     * missing body or list yields null, and any exception, including one from a nested page,
     * becomes ApiError.
     */
    suspend fun fetchVehicleList(pageSize: Int, offset: Int, resetList: Boolean = true): ApiResult<*>? = try {
        val response =
            apiService.getLiteVehicles(
                true,
                pageSize,
                offset
            )
        response?.let {
            if (it.isSuccessful) {
                it.body()?.vehicleList?.let { list ->
                    if (resetList) getVehicleCache().clear()
                    getVehicleCache().addAll(list)
                    if (list.size < pageSize) {
                        if (getVehicleCache().isNotEmpty()) {
                            // The success result wraps the cache list itself, and VehicleManager
                            // receives that same instance.
                            ApiResult.ResourceSuccess(getVehicleCache()).apply {
                                VehicleManager.getInstance().updateVehicles(getVehicleCache())
                            }
                        } else {
                            ApiResult.ApiError()
                        }
                    } else {
                        // The next offset is the accumulated cache size, not offset plus pageSize.
                        val offsetCurrent = getVehicleCache().size
                        fetchVehicleList(pageSize, offsetCurrent, resetList = false)
                    }
                }
            } else {
                ApiResult.Failure(it.errorBody())
            }
        }
    } catch (e: Exception) {
        ApiResult.ApiError()
    }


    suspend fun fetchVehicleById(vehicleId: Long?): ApiResult<*>? = try {
        val response = apiService.getVehicleById(vehicleId)
        response?.let {
            if(it.isSuccessful){
                if (it.body() != null) {
                    // The success result can carry null data when the body has no
                    // vehicleDataModel, and a null response makes the whole call return null.
                    ApiResult.ResourceSuccess(it.body()?.vehicleDataModel)
                } else {
                    ApiResult.ApiError()
                }
            } else {
                ApiResult.Failure(it.errorBody())
            }

        }
    } catch (e: Exception) {
        ApiResult.ApiError(AppResourceIds.errorFallbackMessage)
    }

    suspend fun fetchExpiringVehicles(): ApiResult<*>? = try {
        val response = apiService.getExpiringVehicles()
        response?.let {
            if(it.isSuccessful){
                // Besides HTTP success, the body's own success flag must be true.
                if (it.body()?.success == true) {
                    ApiResult.ResourceSuccess(response.body())
                } else {
                    ApiResult.ApiError()
                }
            } else {
                ApiResult.Failure(it.errorBody())
            }

        }
    } catch (e: Exception) {
        ApiResult.ApiError(AppResourceIds.errorFallbackMessage)
    }

    /**
     * Returns a call that is already enqueued, so results arrive as EventBus events rather than
     * through the returned value.
     */
    fun fetchVehiclesByIds(idList: List<Long>): Call<List<Vehicle?>> {
        return apiService.getVehiclesByIds(idList).also {
            it.enqueue(VehicleBatchCallback())
        }
    }

    class VehicleBatchCallback : RetryingCallback<List<Vehicle?>>() {
        override fun handleSuccess(
            call: Call<List<Vehicle?>>,
            response: retrofit2.Response<List<Vehicle?>>
        ) {
            // Posts the body, which may be null, under the success key; on error only the
            // throwable's message is posted.
            EventBus.getDefault().post(
                DataManagerEvent("data_vehicle_batch_updated_success", response.body())
            )
        }

        override fun handleError(call: Call<List<Vehicle?>>, t: Throwable) {
            EventBus.getDefault().post(
                DataManagerEvent("data_vehicle_batch_updated_failure", t.message)
            )
        }
    }

    suspend fun fetchVehicleStatus(vehicleId: Long) =
        ApiExecutor.execute {
            getApiService().getVehicleTrackSuspend(vehicleId)
        }

    suspend fun fetchVehicleInfo(): ApiResult<*>? = try {
        val response = apiService.getVehicleStatusCounts()
        response?.let {
            if(it.isSuccessful){
                if (it.body() != null) {
                    ApiResult.ResourceSuccess(response.body())
                } else {
                    ApiResult.ApiError()
                }
            } else {
                ApiResult.Failure(it.errorBody())
            }

        }
    } catch (e: Exception) {
        ApiResult.ApiError(AppResourceIds.errorFallbackMessage)
    }

    fun getApiService(): PartnerApi = apiService

    /**
     * Exposed read-only so that only this class emits.
     */
    fun getUpdateChannel(): SharedFlow<ResultHolder<VehicleDataModel>> = updateChannel

    /** Opens the WebSocket for live vehicle tracking. Returns the flow of incoming messages. */
    fun connect(): SharedFlow<String> {
        val client = buildClient()
        // The socket is stored before it opens, and onOpen sends the subscribe command later.
        // Every call returns the same shared message flow.
        webSocket = client.newWebSocket(request, socketListener)
        client.dispatcher.executorService.shutdown()
        return messageChannel
    }

    suspend fun resetDevice(vehicleId: Long): Any? =
        ApiExecutor.execute {
            // The request body carries only the vehicle id.
            getApiService().sendOtaCommands(ResetDeviceCommandRequestBody(vehicleId))
        }

}
