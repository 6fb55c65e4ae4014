package vehicle.repository

import app.config2.ServerConfig
import app.image.AppResourceIds
import app.ui.extensions.getAppString
import app.util.LogoutManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * One vehicle's live position over the live-location socket: subscribes to the vehicle's track
 * channel once the socket opens and emits the payload of each "current_coordinate" message.
 */
class VehicleLiveTrackRepository {
    private var webSocket: WebSocket? = null
    private val client by lazy { OkHttpClient() }

    fun observeVehicleTrack(vehicleId: String): Flow<Any> = callbackFlow {
        val identifier = JSONObject()
            .put("channel", "VehicleTrackChannel")
            .put("vehicle_id", vehicleId.toLongOrNull() ?: vehicleId)
            .toString()
        val request = Request.Builder().url(
            String.format(
                this@VehicleLiveTrackRepository.getAppString(AppResourceIds.socketUrlFormat),
                ServerConfig.getInstance().webSocketUrl,
                LogoutManager.getUserId()
            )
        ).addHeader("Origin", ServerConfig.getInstance().endpointOrigin).build()
        val socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(JSONObject().put("command", "subscribe").put("identifier", identifier).toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = runCatching { JSONObject(text).optJSONObject("message") }.getOrNull() ?: return
                if (message.optString("action") == "current_coordinate") {
                    message.optJSONObject("payload")?.let { trySend(it) }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                close()
            }
        })
        webSocket = socket
        awaitClose { socket.close(1000, null) }
    }

    /** Stops the current track; a new observeVehicleTrack opens a new one. */
    fun cancelLiveTrack() {
        webSocket?.cancel()
        webSocket = null
    }

    fun disconnect() {
        webSocket?.close(1000, null)
        webSocket = null
    }
}
