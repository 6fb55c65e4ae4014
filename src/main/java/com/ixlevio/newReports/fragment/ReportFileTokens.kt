package com.ixlevio.newReports.fragment

/**
 * Tokens of the reports generated in this run of the app, whose files are being fetched: the
 * recent reports' pending tokens.
 */
object ReportFileTokens {
    val tokens get() = RecentGeneratedReportFragment.pendingTokens
}
