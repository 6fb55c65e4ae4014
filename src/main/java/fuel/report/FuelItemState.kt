package fuel.report

/** One reading of a vehicle report page, under the period it was asked for (FuelReportStore groups them by it). */
data class FuelItemState(val fuelButtonModel: FuelPeriodButtonModel, val value: String?)
