package filters

import app.base.ItemFilter
import app.history.search.TimelineAlertItem

/** Passbook list, Alerts tab: the alerts, without the timeline stretches and the DTC alerts. */
class AlertFilter : ItemFilter<Any?> {
    override fun matches(data: Any?): Boolean {
        val alert = (data as? TimelineAlertItem)?.alert ?: return false
        return alert.eventType != "DtcAlert"
    }
}
