package fuel.report

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FuelReportStore() {

    private var reportType :String?  = null
    suspend fun sendFuelReports(
        reportType: String,
        fuelReports: List<FuelItemState>
    ): Map<FuelPeriodButtonModel, String> = withContext(Dispatchers.IO) {
        // The instance field is set before grouping; the mapping step reads this call's
        // reportType parameter.
        this@FuelReportStore.reportType = reportType
        // One map entry per distinct fuelButtonModel.
        fuelReports.groupBy { it.fuelButtonModel }
            .mapValues {
                // one value a period: the average of its readings, with the report's unit
                val average = it.value.mapNotNull { state -> state.value?.toDoubleOrNull() }.average()
                if(reportType == "fuel_report")
                    String.format(java.util.Locale.ENGLISH, "%.1f L", average)
                else
                    String.format(java.util.Locale.ENGLISH, "%.1f °C", average)
            }
    }
}
