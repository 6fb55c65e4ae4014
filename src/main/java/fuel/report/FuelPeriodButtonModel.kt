package fuel.report

/** One period of a vehicle's fuel or temperature report page (its row's label) and its range, in epoch milliseconds. */
data class FuelPeriodButtonModel(val label: String, val start: Long, val end: Long)
