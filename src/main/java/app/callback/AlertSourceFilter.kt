package app.callback

/**
 * A pair, first and second: the first and last visible list items, the start and end of a date
 * range, an interval's label and minutes, or an entity type and the entities listed for it.
 * Callers read it as first/second and as firstParam/secondParam.
 */
data class AlertSourceFilter(val first: Any?, val second: Any?) {
    val firstParam: Any? get() = first
    val secondParam: Any? get() = second
    val start: Long? get() = first as? Long
    val end: Long? get() = second as? Long
}
