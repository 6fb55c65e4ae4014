/*
 * Routes each report-detail result into the view model: only a success whose success flag is true
 * and whose report label list is non-empty updates detailData, while failures and errors with a
 * code raise short toasts.
 */
package app.reports4

import app.util.ToastUtils
import com.ixlevio.newReports.model.ReportDetailModel
import kotlinx.coroutines.flow.FlowCollector
import app.network.SubmitResult

class ReportDetailCollector(private val viewModel: ReportDetailViewModel)
    : FlowCollector<SubmitResult<ReportDetailModel>> {

    override suspend fun emit(value: SubmitResult<ReportDetailModel>) {
        handleResult(value)
    }

    private fun handleResult(value: SubmitResult<ReportDetailModel>) {

        if (value is SubmitResult.Success) {
            val data = value.data
            val status = data?.success

            // A false flag or an empty or missing label list leaves the previous detail value in
            // place.
            if (status == true && !data?.data?.reportLabelList.isNullOrEmpty()) {
                viewModel.detailData.value = data
            }
        }

        if (value is SubmitResult.Failure) {
            ToastUtils.showShortToast(value.message)
        }

        if (value is SubmitResult.Error && value.code != null) {
            ToastUtils.showShortToastRes(value.code)
        }
    }

}
