package com.ixlevio.vehicle1.location.fragment

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.flow.FlowCollector
import app.config2.ResultHolder

internal class TodayReportObserver(private val viewModel: LocationFragmentViewModel): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any emitted value that is not a ResultHolder throws ClassCastException here.
        postTodayReport(value as ResultHolder<*>)
    }

    /**
     * Description : Posts the today report of the [VehicleDataModel] held in
     * [resultHolder], or null when it holds none.
     * */
    private suspend fun postTodayReport(resultHolder: ResultHolder<*>) {
        // A null value sets todayReport to null and clears any earlier report.
        val vehicleDataModel = resultHolder.value as VehicleDataModel?
        viewModel.todayReport.value = vehicleDataModel?.todayReport
    }
}
