package filters

import app.base.ItemFilter
import app.history.search.TimelineAlertItem

/**
 * Passbook list filter of one kind of entry: the timeline stretches with this movement status
 * ("Moving", "Stopped") or the alerts with this event type ("DtcAlert").
 */
class ConfirmationBottomSheet(private val type: String) : ItemFilter<Any?> {
    override fun matches(data: Any?): Boolean {
        val item = data as? TimelineAlertItem ?: return false
        return item.timeline?.movementStatus == type || item.alert?.eventType == type
    }
}
