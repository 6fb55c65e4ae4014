package filters

import app.base.ItemFilter
import app.history.search.TimelineAlertItem

/**
 * Passbook list filter of the stoppages. Keeps the stretches whose movement status is listed (any
 * status when the list is null); with the option checked, a stop or idle stretch shorter than
 * the threshold is left out. The All tab keeps the alerts too.
 */
class StoppageFilter(
    private val stoppageStatus: List<String>? = null,
    private val isStoppageOptionChecked: Boolean,
    private val isAllFilter: Boolean = false
) : ItemFilter<Any?> {

    override fun matches(data: Any?): Boolean {
        val item = data as? TimelineAlertItem ?: return false
        val timeline = item.timeline ?: return isAllFilter
        val status = timeline.movementStatus
        if (stoppageStatus != null && status !in stoppageStatus) return false
        if (!isStoppageOptionChecked || (status != "Stopped" && status != "Idling")) return true
        val seconds = (timeline.endedTs ?: 0) - (timeline.startedTs ?: 0)
        return seconds >= THRESHOLD_SECONDS
    }

    companion object {
        /** The shortest stoppage shown with the option checked (the stoppage_threshold text). */
        const val THRESHOLD_SECONDS = 5 * 60
    }
}
