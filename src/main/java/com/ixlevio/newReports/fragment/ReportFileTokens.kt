package com.ixlevio.newReports.fragment

/** Tokens of the reports generated in this run of the app, whose files are being fetched. */
object ReportFileTokens {
    val tokens = mutableSetOf<String>()
}
