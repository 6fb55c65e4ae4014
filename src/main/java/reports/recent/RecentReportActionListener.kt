package reports.recent

import com.ixlevio.newReports.model.RecentGeneratedReportModel

/**
 * What a row of the recent reports list reports back: the report opened, deleted or shared.
 */
interface RecentReportActionListener {
    fun onReportClicked(recentGeneratedReportModel: RecentGeneratedReportModel)

    fun onReportDeleted(recentGeneratedReportModel: RecentGeneratedReportModel)

    fun onReportShared(recentGeneratedReportModel: RecentGeneratedReportModel)
}
