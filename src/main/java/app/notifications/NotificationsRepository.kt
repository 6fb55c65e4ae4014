package app.notifications

import app.api.PartnerApi
import network.ApiCallHandler
import app.util.DeviceUtils

class NotificationsRepository(val httpApiService: PartnerApi) {

    suspend fun fetchFilters() = ApiCallHandler.safeApiCall {
        httpApiService.getNotificationFilters()
    }

    /**
     * end receives the page size from fetchPage, not an end offset.
     */
    suspend fun fetchNotifications(
        start: Int,
        end: Int,
        filter: String?,
        vehicles: List<Long?>?
    ) = ApiCallHandler.safeApiCall {
        httpApiService.getNotifications(DeviceUtils.getDeviceId(),start,end,filter, vehicles)
    }
}
