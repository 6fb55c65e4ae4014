/*
 * Pairs an optional timeline with an optional alert as one search item that matches any search
 * text. Items compare by value, and a null field equals only another null field.
 */
package app.history.search

import app.base.SearchStateProvider
import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline

class TimelineAlertItem(val timeline: Timeline?, val alert: Alert?) : SearchStateProvider {
    override fun doesSearchPresent(searchText: String?): Boolean {
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimelineAlertItem

        if (timeline != other.timeline) return false
        if (alert != other.alert) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeline?.hashCode() ?: 0
        // A null field hashes as 0, so items equal by equals also hash alike.
        result = 31 * result + (alert?.hashCode() ?: 0)
        return result
    }
}
