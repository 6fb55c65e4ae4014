package app.callback

/** A pair of positions or bounds, first and second (e.g. the first and last visible list items). */
data class AlertSourceFilter(val first: Int, val second: Int)
