/*
 * Pairs an optional sound title with its URI string for listing.
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep

@Keep
data class NotificationSoundDataModel(
    val soundName: String? = null,
    val soundUri: String? = null
)
