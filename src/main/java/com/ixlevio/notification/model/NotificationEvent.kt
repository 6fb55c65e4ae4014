/*
 * A notification's id, state and failure reason; ts records construction time.
 */
package com.ixlevio.notification.model

data class NotificationEvent(
    var id: Int,
    var state: Int?,
    var failure_reason: String?
) {
    var ts: Long = System.currentTimeMillis()
    var uniqueId: Int = 0
}
