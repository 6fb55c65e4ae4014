/*
 * Wraps each PartnerApi live-stream call in ApiExecutor.execute inside a suspend function. The
 * executor's result goes back to the caller, which matches it against ApiResult cases.
 */
package injection.wiring

import app.api.PartnerApi
import app.network.ApiExecutor
import com.ixlevio.vt.liveStream.model.LiveStreamConnectionRequestModel

class VtRepository(
    val httpApiService: PartnerApi
) {
    suspend fun connectLiveStream(connectionRequestModel: LiveStreamConnectionRequestModel) = ApiExecutor.execute {
        httpApiService.createLiveStream(connectionRequestModel)
    }

    /**
     * The executor's result is discarded here, so callers get Unit and cannot see whether the
     * delete succeeded.
     */
    suspend fun disconnectLiveStream(deviceNumber: String) {
        ApiExecutor.execute {
            httpApiService.deleteLiveStream(deviceNumber)
        }
    }

    suspend fun updateLiveStream(vtId: String, connectionRequestModel: LiveStreamConnectionRequestModel) = ApiExecutor.execute {
        httpApiService.updateLiveStreamConnection(vtId, connectionRequestModel)
    }

    suspend fun fetchLiveStreamDetails(deviceNumber: String) = ApiExecutor.execute {
        httpApiService.getLiveStreamConnection(deviceNumber)
    }


    /**
     * A null device number becomes an empty string before the call; VtLookupManager's initial
     * lookup relies on this default.
     */
    suspend fun fetchLiveStreamStatus(deviceNumber: String? = null) = ApiExecutor.execute {
        httpApiService.lookupVtData(deviceNumber ?: "")
    }
}
