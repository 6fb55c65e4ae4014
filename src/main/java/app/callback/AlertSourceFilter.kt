package app.callback

import com.ixlevio.alertsAndSubscriptions.model.EntityListDataModel

/**
 * A pair, first and second: the first and last visible list items, the start and end of a date
 * range, or an entity type and the entities listed for it.
 */
data class AlertSourceFilter(val first: Any?, val second: Any?) {
    /** The entities, when this pairs an entity type with its list. */
    @Suppress("UNCHECKED_CAST")
    val entities: List<EntityListDataModel?>? get() = second as? List<EntityListDataModel?>
}
