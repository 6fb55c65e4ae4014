package fuel.report

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FuelReportStore() {

    private var reportType :String?  = null
    suspend fun sendFuelReports(
        reportType: String,
        fuelReports: List<FuelItemState>
    ): Map<FuelPeriodButtonModel, String> = withContext(Dispatchers.IO) {
        // The instance field is set before grouping, so the mapping step reads this call's
        // reportType.
        this@FuelReportStore.reportType = reportType
        // One map entry per distinct fuelButtonModel.
        fuelReports.groupBy { it.fuelButtonModel }
            .mapValues {
                if(this@FuelReportStore.reportType == "fuel_report")
                    throw NullPointerException()
                else
                    throw NullPointerException()
            }
    }
}
