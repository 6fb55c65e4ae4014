/*
 * Keeps the server up to date on this device's push-notification registration and notification
 * activity, and fetches and uploads notification sounds. uploadFcmToken collects device, screen
 * and network details into a RegisterFCMDeviceIdConfig and hands it to registerFcmDeviceId, whose
 * successful response stores the time that isFcmTokenStale later checks. Notification events
 * follow a separate timestamp, written by setNotificationEventsTimestamp and read by
 * isNotificationEventsExpired. The suspend fetch methods turn Retrofit responses into ApiResult
 * values instead of throwing.
 */
package app.notification

import android.content.Context
import android.os.Build
import app.api.PartnerApi
import app.callback.Action
import app.image.AppResourceIds
import app.network.ApiResult
import app.network.ApiExecutor
import app.network.NetworkUtils
import app.network.RetryingCallback
import app.util.DeviceUtils
import com.ixlevio.consentAgreement.model.BasicSuccessResponse
import com.ixlevio.notification.model.NotificationEventDTO
import com.ixlevio.notification.model.NotificationSoundRequestDataModel
import com.ixlevio.notification.model.RegisterFCMDeviceIdConfig
import prefs.PrefsManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.TimeUnit

class NotificationSyncManager(val httpApiService: PartnerApi) {
    /**
     * The FCM timestamp is kept in this non-deleting store, while the notification-events
     * timestamp goes through PrefsManager.getInstance(), so each staleness check must read the
     * same store its setter writes.
     */
    private val preferences: PrefsManager = PrefsManager.getNonDeletingInstance()
    /**
     * Must be assigned before uploadFcmToken runs, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    fun sendDeviceStatus() {
        try {
            // execute() is synchronous, so this blocks the calling thread; the response is not
            // read and any exception is dropped.
            httpApiService.deleteFcmDevice(DeviceUtils.getDeviceId()).execute()
        } catch (e: Exception) {
        }
    }

    /**
     * A successful call with a body gives ResourceSuccess, a null body gives a bare ApiError, an
     * HTTP error gives Failure with its status code (for example 404), a null response gives
     * emptyResponseError, and any thrown exception gives requestError.
     */
    suspend fun fetchSoundConfig(soundId: String?): ApiResult<Any?> {
        try {
            val response = httpApiService.getNotificationSound(soundId)
            return if (response != null) {
                if (response.isSuccessful) {
                    response.body()?.let { data -> ApiResult.ResourceSuccess(data) }
                        ?: ApiResult.ApiError()
                } else {
                    ApiResult.Failure(response.code())
                }
            } else {
                ApiResult.ApiError(AppResourceIds.emptyResponseError)
            }
        } catch (e: Exception) {
            return ApiResult.ApiError(AppResourceIds.requestError)
        }
    }

    /**
     * Same mapping as fetchSoundConfig, except that a null response returns null rather than an
     * ApiError, so callers must handle a null result.
     */
    suspend fun fetchNotificationData(): ApiResult<Any?>? {
        try {
            val response = httpApiService.downloadNotificationSounds()
            return if (response != null) {
                if (response.isSuccessful) {
                    response.body()?.let { data -> ApiResult.ResourceSuccess(data) }
                        ?: ApiResult.ApiError()
                } else {
                    ApiResult.Failure(response.code())
                }
            } else {
                null
            }
        } catch (e: Exception) {
            return ApiResult.ApiError(AppResourceIds.requestError)
        }
    }

    fun isNotificationEventsExpired(): Boolean {
        // With no stored value the default 0 makes the difference the whole current epoch time,
        // far above 12 hours, so the first check reports expired.
        return System.currentTimeMillis() - PrefsManager.getInstance().getLong(
            "notification_events_update_timestamp", 0
        ) > TimeUnit.HOURS.toMillis(12)
    }

    fun isFcmTokenStale(): Boolean {
        // A token sent 25 hours ago gives a difference above 24 hours, so this returns true; one
        // sent 23 hours ago returns false.
        return System.currentTimeMillis() - preferences.getLong(
            "last_fcm_update_timestamp",
            0
        ) > TimeUnit.DAYS.toMillis(1)
    }

    fun registerFcmDeviceId(registerFCMDeviceIdConfig: RegisterFCMDeviceIdConfig) {
        httpApiService.registerFcmDevice(registerFCMDeviceIdConfig)
            .enqueue(object : RetryingCallback<ResponseBody>() {
                override fun handleError(call: Call<ResponseBody>, t: Throwable) {}
                // Only a successful response moves the timestamp, so after an error
                // isFcmTokenStale keeps returning true.
                override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    setLastFcmUpdateTimestamp(System.currentTimeMillis())
                }
            })
    }

    suspend fun updateNotificationSound(soundName: String?, soundData: String?): ApiResult<BasicSuccessResponse> {
        return ApiExecutor
            .execute {
                httpApiService.createNotificationSound(
                    NotificationSoundRequestDataModel(soundName, soundData)
                )
            }
    }

    fun sendNotificationEvents(
        callback: Action,
        notificationEventDTO: NotificationEventDTO
    ) {
        // An empty event list sends no request, and the callback is then never invoked.
        if (!notificationEventDTO.notificationEvents.isEmpty()) {
            httpApiService.trackNotification(notificationEventDTO)
                .enqueue(object : RetryingCallback<ResponseBody>() {
                    override fun handleError(call: Call<ResponseBody>, t: Throwable) {}
                    override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // The callback runs only after the server accepts the events, which lets
                        // the caller clear or mark them at that point.
                        callback.perform()
                    }
                })
        }
    }

    fun uploadFcmToken(token: String) {
        val macAddress = DeviceUtils.getDeviceId()
        val androidVersion = DeviceUtils.getDefaultSheetHeight().toString()
        val osVersion = Build.VERSION.SDK_INT.toString()
        val fcmDeviceId = RegisterFCMDeviceIdConfig()
        fcmDeviceId.androidVersion = androidVersion
        fcmDeviceId.deviceToken = token
        fcmDeviceId.macAddress = macAddress
        fcmDeviceId.osVersion = osVersion
        fcmDeviceId.brand = DeviceUtils.getDeviceBrand()
        fcmDeviceId.product = DeviceUtils.getDeviceProduct()
        fcmDeviceId.model = DeviceUtils.getDeviceModel()
        // The result has the form width, "X", height, for example "1080X2400".
        fcmDeviceId.screenSize =
            DeviceUtils.getSystemWidth().toString() + "X" + DeviceUtils.getScreenHeightWithNav(
                context
            )
        fcmDeviceId.manufacturer = DeviceUtils.getDeviceManufacturer()
        fcmDeviceId.location =
            preferences.getString("last_known_location", null)
        fcmDeviceId.networkProvider = NetworkUtils.getNetworkProvider(context)
        fcmDeviceId.networkType = NetworkUtils.getNetworkType(context)
        registerFcmDeviceId(fcmDeviceId)
    }

    fun setLastFcmUpdateTimestamp(lastFcmUpdateTimestamp: Long) {
        preferences.putLong(
            "last_fcm_update_timestamp",
            lastFcmUpdateTimestamp
        )
    }

    fun setNotificationEventsTimestamp(notificationEventsTimestamp: Long) {
        PrefsManager.getInstance()
            .putLong(
                "notification_events_update_timestamp",
                notificationEventsTimestamp
            )
    }
}
