/*
 * Holds the live stream connection fields that Gson reads from snake_case JSON keys, covering
 * camera URLs, session and status values, a session count and several numeric timing values.
 */
package com.ixlevio.vt.liveStream.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class LiveStreamConnectionData(
    @SerializedName("device_id")
    var deviceId: String? = null,
    @SerializedName("stream_id")
    var streamId: String? = null,
    @SerializedName("back_cam_url")
    var backCameraVideoUrl: String? = null,
    @SerializedName("front_cam_url")
    var frontCameraVideoUrl: String? = null,
    @SerializedName("session_id")
    var sessionId: String? = null,
    @SerializedName("status")
    var liveStreamConnectStatus: String? = null,
    @SerializedName("keep_alive_interval")
    var sessionAliveRemainingTimeInSeconds: Double? = null,
    @SerializedName("total_session_time")
    var totalSessionTimeInSeconds: Long? = null,
    @SerializedName("active_sessions")
    var activeSessionCount: Int? = null,
    @SerializedName("expiry_notification_buffer")
    var keepWatchingBannerTimeInSeconds: Long? = null,
    @SerializedName("after_expiry_buffer")
    var retryLiveStreamBufferInSeconds: Long? = null

)
