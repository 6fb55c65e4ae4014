package issue

/** A screen that opens the report-an-issue flow when the vehicle marker's info window is tapped. */
interface ReportIssueHandler {
    fun onReportIssueClick()
}
