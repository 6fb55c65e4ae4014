/*
 * Builds the analytics parameters that notification events share: campaign name, the current time
 * in milliseconds, and a failure reason when one is given.
 */
package com.ixlevio.notification

import analytics.EventParams

object NotificationDataUtil {

    fun getBundleForNotificationEvent(campaignName: String?, failureReason: String? = null): EventParams {
        val bundle = EventParams()
        bundle.putString("campaign_name", campaignName)
        bundle.putString("ts", System.currentTimeMillis().toString())
        if (failureReason != null) {
            bundle.putString("failure_reason", failureReason)
        }
        return bundle
    }
}
