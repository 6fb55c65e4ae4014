package helpdesk

import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.helpdesk.models.SupportTicketFilterModel

/** The ticket statuses as the helpdesk shows them: one filter tab a status, and a colour a status. */
object TicketStatusHelper {

    /** One tab for each filter, in the backend's order; the tab id is the filter's index. */
    fun buildTabs(filters: List<SupportTicketFilterModel>): List<ActionableTab> =
        filters.mapIndexed { index, filter ->
            ActionableTab().apply {
                id = index
                name = filter.label ?: filter.value ?: ""
                subTitle = filter.count?.toString()
            }
        }

    fun statusColor(status: String?): Int = when (status) {
        "open", "reopened" -> R.color.ticket_status_open
        "in_progress" -> R.color.ticket_status_in_progress
        "resolved", "closed" -> R.color.ticket_status_resolved
        else -> R.color.ticket_status_other
    }
}
