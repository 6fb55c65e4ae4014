/*
 * Turns each recent-reports result into a page update for ReportsPagingSource. A success with a
 * non-null report list is wrapped with this collector's isClear flag and posted to the paging
 * source's pageState. Failures and errors carrying a code are shown as short toasts, and nothing
 * is posted for them.
 */
package app.reports4

import androidx.lifecycle.MutableLiveData
import app.base.PaginatedResponseModel
import app.util.ToastUtils
import com.ixlevio.newReports.model.RecentGeneratedReportModel
import com.ixlevio.newReports.model.RecentReportsResponse
import kotlinx.coroutines.flow.FlowCollector
import app.network.SubmitResult

class ReportsPageCollector(
    private val viewModel: ReportsPagingSource, private val isClear: Boolean
) : FlowCollector<SubmitResult<RecentReportsResponse>> {

    override suspend fun emit(value: SubmitResult<RecentReportsResponse>) {
        handleResult(value)
    }

    private fun handleResult(value: SubmitResult<RecentReportsResponse>) {

        if (value is SubmitResult.Success) {
            val reportList = value.data?.data
            // A success without a list posts nothing, so observers keep the current page.
            if (reportList != null) {
                // pageState is exposed read-only but backed by a mutable live data
                (viewModel.pageState as MutableLiveData<PaginatedResponseModel<RecentGeneratedReportModel>>).value =
                    PaginatedResponseModel(isClear, reportList)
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
