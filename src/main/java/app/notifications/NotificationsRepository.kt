/*
 * Wraps the partner API's notification calls in ApiExecutor.execute, so callers get its result
 * wrapper; fetchNotifications also sends the device id along with the range, filter and vehicles.
 */
package app.notifications

import app.api.PartnerApi
import app.network.ApiExecutor
import app.util.DeviceUtils

class NotificationsRepository(val httpApiService: PartnerApi) {

    suspend fun fetchFilters() = ApiExecutor.execute {
        httpApiService.getNotificationFilters()
    }

    suspend fun fetchNotifications(
        start: Int,
        end: Int,
        filter: String?,
        vehicles: List<Long?>?
    ) = ApiExecutor.execute {
        httpApiService.getNotifications(DeviceUtils.getDeviceId(),start,end,filter, vehicles)
    }
}
