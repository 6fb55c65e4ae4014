package com.ixlevio.vt.liveStream.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
@Keep
data class LiveStreamConnectionData(
    @c_2("device_id")
    var deviceId: String? = null,
    @c_2("stream_id")
    var streamId: String? = null,
    @c_2("back_cam_url")
    var backCameraVideoUrl: String? = null,
    @c_2("front_cam_url")
    var frontCameraVideoUrl: String? = null,
    @c_2("session_id")
    var sessionId: String? = null,
    @c_2("status")
    var liveStreamConnectStatus: String? = null,
    @c_2("keep_alive_interval")
    var sessionAliveRemainingTimeInSeconds: Double? = null,
    @c_2("total_session_time")
    var totalSessionTimeInSeconds: Long? = null,
    @c_2("active_sessions")
    var activeSessionCount: Int? = null,
    @c_2("expiry_notification_buffer")
    var keepWatchingBannerTimeInSeconds: Long? = null,
    @c_2("after_expiry_buffer")
    var retryLiveStreamBufferInSeconds: Long? = null

)
