/*
 * Models one requested report from the server. Its state comes from the server timestamps, a
 * lookup of the local report file and the pendingTokens set shared through
 * RecentGeneratedReportFragment.
 */
package com.ixlevio.newReports.model

import android.content.Context

import androidx.annotation.Keep

import com.ixlevio.common.application.LocoApplication
import com.ixlevio.newReports.fragment.RecentGeneratedReportFragment
import report.filter.ReportShareHelper

import com.google.gson.annotations.SerializedName
@Keep
data class RecentGeneratedReportModel(
    val id: Int? = null,

    @SerializedName("report_id")
    val reportID: Int? = null,

    @SerializedName("report_name")
    val reportName: String? = null,

    @SerializedName("generated_on")
    val generatedDate: Long? = null,

    val token: String? = null,

    @SerializedName("requested_on")
    val requestedDate: Long? = null,

    @SerializedName("date_range")
    val dateRange: GeneratedReportDateRange? = null,

    @SerializedName("exception_handling")
    val exceptionHandling: String? = null,
) {

    /**
     * Returns a ReportGenerationType value. The pending-download check has to run before the
     * timestamp checks, or a report whose file is still downloading would show as already
     * generated.
     */
    fun getReportGenerationType(): Int {
        // generated but not yet found locally: still in progress while its download is running
        if (generatedDate != null
            && reportFileAlreadyDownload(token).not()
            && RecentGeneratedReportFragment.pendingTokens.contains(token)) {
            return ReportGenerationType.IN_PROGRESS.value
        }

        // When there is no generatedDate, a null exceptionHandling means the report is still in
        // progress and any other value means generation failed.
        return if (generatedDate == null) {
            if (exceptionHandling == null) ReportGenerationType.IN_PROGRESS.value
            else ReportGenerationType.GENERATION_FAILED.value
        } else{
            ReportGenerationType.ALREADY_GENERATED.value
        }
    }

    /**
     * Turns the token into a share message and then into a report file through ReportShareHelper,
     * using the application context. It returns true only when a file comes back.
     */
    private fun reportFileAlreadyDownload(token: String?): Boolean {
        val applicationContext: Context = LocoApplication.getInstance().getApplicationContext()
        val shareMessage = ReportShareHelper.INSTANCE.getShareMessage(token, applicationContext)
        val reportFile = ReportShareHelper.INSTANCE.getReportFile(shareMessage, applicationContext)
        return  reportFile != null
    }
}
