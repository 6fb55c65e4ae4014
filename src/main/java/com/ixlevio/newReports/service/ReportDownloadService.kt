/*
 * Runs report downloads as an Android service: each start intent that carries a report token
 * launches a coroutine that polls the repository for that report's render status, then hands the
 * ready URL to FileDownloader. activeDownloads, keyed by token, holds each poll's job,
 * notification id, name, file type and destination, and the polling, failure and completion paths
 * read and remove entries there. Completion, failure and timeout each end by calling
 * stopServiceIfIdle, which stops the service once no polls remain. Failures show a status
 * notification and post an EventBus event carrying the token.
 */
package com.ixlevio.newReports.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.eventbus.DataEvent
import com.ixlevio.newReports.model.ReportGenerationServiceModel
import com.ixlevio.notification.LocoNotificationManager
import app.download.FileDownloader
import app.ui.extensions.sanitizeName
import app.injection2.AppComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.reports3.ReportViewModel
import com.ixlevio.R
import report.filter.ReportShareHelper
import app.util.DateTimeUtils

class ReportDownloadService : Service() {
    init {
        // Injection runs at construction, so reportRepository is set before any onStartCommand
        // call uses it.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    @Inject
    lateinit var reportRepository : ReportViewModel
    companion object {

        /**
         * Download type keys passed to FileDownloader.enqueue, chosen from the requested file
         * type.
         */
        private const val DOC_TYPE_PDF = "type_doc_pdf"
        private const val DOC_TYPE_CSV = "type_doc_csv"
        private const val DOC_TYPE_XLS = "type_doc_xlsx"
    }


    /**
     * Concurrent map because entries are read and removed from IO-dispatcher coroutines as well as
     * the main thread.
     */
    private val activeDownloads = ConcurrentHashMap<String, ReportGenerationServiceModel>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing name becomes empty, and a missing file type stays null until startDownload
        // turns it into "pdf".
        val reportName = intent?.getStringExtra("report_name").orEmpty()
        var fileType = intent?.getStringExtra("file type")
        val reportToken = intent?.getStringExtra("report_token")
        val downloadToInternalStorage = intent?.getBooleanExtra("download_to_internal_storage", false) ?: false
        // Intents without a report token start nothing.
        reportToken?.let {
            startDownload(fileType, it, reportName, downloadToInternalStorage)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startDownload(
        fileType: String?,
        reportToken: String,
        reportName: String,
        downloadToInternalStorage: Boolean
    ) {
        // A second request for a token that is still polling is ignored, so one report never has
        // two polls.
        if (activeDownloads.containsKey(reportToken)) {
            return
        }

        activeDownloads[reportToken] = createDownloadModel(
            fileType = fileType ?: "pdf",
            reportToken = reportToken,
            reportName = reportName,
            downloadToInternalStorage = downloadToInternalStorage
        )
        // The job is lazy so it starts only after its model is in the map; the coroutine reads its
        // notification id and name from activeDownloads[reportToken].
        activeDownloads[reportToken]?.job?.start()
    }

    private fun createDownloadModel(
        fileType: String,
        reportToken: String,
        reportName: String,
        downloadToInternalStorage: Boolean
    ): ReportGenerationServiceModel {

        // Polls the report status every 3 seconds, up to 100 times
        val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
            // 100 attempts with a 3000 ms delay each gives about 300 seconds of polling before
            // giving up.
            val maxAttempts = 100
            var attempts = 0

            while (attempts < maxAttempts) {
                // Runs on the IO dispatcher, once per attempt.
                val response = reportRepository.fetchReportSync(fileType, reportToken)
                val body = response?.body()

                // A missing response or body fails the download at once, with no retry.
                if (response == null || body == null) {
                    onDownloadFailed(
                        reportName = activeDownloads[reportToken]?.reportName,
                        notificationId = activeDownloads[reportToken]?.notificationId,
                        reportToken = reportToken
                    )
                    cancelDownload(reportToken)

                } else {
                    val downloadUrl = body.downloadUrl
                    val isRendered = body.fileRendered
                    // Success needs both the rendered flag and a non-empty URL; otherwise the loop
                    // keeps polling.
                    if (isRendered == true && !downloadUrl.isNullOrEmpty()) {

                        showDownloadCompleteNotification(
                            downloadUrl = downloadUrl,
                            reportName = reportName,
                            reportToken = reportToken,
                            notificationId = activeDownloads[reportToken]?.notificationId,
                            // this download's own type and destination
                            fileType = fileType,
                            downloadToInternalStorage = downloadToInternalStorage
                        )

                        cancelDownload(reportToken)
                    }

                    // A server error message fails the download even while polling would otherwise
                    // continue.
                    if (!body.errorMessage.isNullOrEmpty()) {
                        onDownloadFailed(
                            reportName = activeDownloads[reportToken]?.reportName,
                            notificationId = activeDownloads[reportToken]?.notificationId ,
                            reportToken = reportToken
                        )

                        cancelDownload(reportToken)
                    }
                }

                // After cancelDownload has cancelled this job, this delay throws
                // CancellationException, so the loop ends without reaching the timeout failure
                // below.
                delay(3000)
                attempts++
            }
            // Reached only when all 100 attempts pass without success or failure.
            onDownloadFailed(
                reportName = activeDownloads[reportToken]?.reportName,
                notificationId = activeDownloads[reportToken]?.notificationId,
                reportToken = reportToken
            )
        }

        // Keeps the low 32 bits of the current time as the notification id, shared by the progress
        // notification and its later dismissal.
        val notificationId = (System.currentTimeMillis()).toInt()

        showProgressNotification(notificationId, downloadToInternalStorage)
        return ReportGenerationServiceModel(
            job,
            reportName,
            notificationId,
            fileType,
            downloadToInternalStorage
        )
    }

    /**
     * Cancels the poll and drops its entry, which frees the token for a new request and lets
     * stopServiceIfIdle see the map empty.
     */
    private fun cancelDownload(reportToken: String) {
        activeDownloads[reportToken]?.job?.cancel()
        activeDownloads.remove(reportToken)
    }

    private fun dismissNotification(notificationId: Int?) {
        notificationId?.let {
            LocoNotificationManager.getNotificationManager().cancel(it)
        }
    }

    /**
     * Callers read the name and notification id from the map before this removes the entry.
     */
    private fun onDownloadFailed(
        reportName: String?,
        notificationId: Int?,
        reportToken: String
    ) {


        dismissNotification(notificationId)

        ReportShareHelper.INSTANCE.showReportStatusNotification(
            "failure",
            reportName.orEmpty(),
            this,
            reportToken
        )

        EventBus.getDefault().post(DataEvent("event_auto_report_download_failure", reportToken))
        cancelDownload(reportToken)
        stopServiceIfIdle()
    }

    /**
     * Internal-storage downloads show no progress notification; only external ones do.
     */
    private fun showProgressNotification(notificationId: Int, downloadToInternalStorage: Boolean) {
       if (!downloadToInternalStorage)  {
           LocoNotificationManager.buildDownloadProcessNotification(
               getString(R.string.report_downloading),
               notificationId
           )
       }
    }

    private fun showDownloadCompleteNotification(
        downloadUrl: String,
        reportName: String,
        reportToken: String,
        notificationId: Int?,
        fileType: String?,
        downloadToInternalStorage: Boolean?
    ) {
        val downloader = FileDownloader(applicationContext)
        val finalDate = DateTimeUtils.formatDateLong(System.currentTimeMillis().toString())
        // The condition is true only for true, so internal downloads are named from the share
        // message and others from a dated string.
        val reportType =
            (if (downloadToInternalStorage != false && downloadToInternalStorage != null) {
                ReportShareHelper.INSTANCE.getShareMessage(reportToken, this)
            } else {
                val context = LocoApplication.getInstance().applicationContext
                context.resources.getString(R.string.downloaded_file,
                    finalDate)
            })!!
        if (downloadToInternalStorage == true) {
            // The callback maps the boolean result to "success" or "failure" and posts a sticky
            // event, so subscribers registering later still receive it.
            downloader.downloadToInternalStorage(downloadUrl, reportType) { status ->
                val generationStatus = if (status){"success"}else {"failure"}
                ReportShareHelper.INSTANCE.showReportStatusNotification(
                    generationStatus,
                    reportName,
                    this,
                    reportToken
                )

                EventBus.getDefault().postSticky(DataEvent("event_auto_report_download", reportToken))
                stopServiceIfIdle()
            }
        } else {
            // Any file type other than "pdf" or "csv" is titled and enqueued as xlsx, matching the
            // mapping below.
            val downloadedReportTitle = getString(
                when (fileType) {
                    "pdf" -> {
                        R.string.pdf_string_downloaded
                    }
                    "csv" -> {
                        R.string.csv_string_downloaded
                    }
                    else -> {
                        R.string.xlsx_string_downloaded
                    }
                }, sanitizeName(reportType)
            )
            downloader.enqueue(
                link = downloadUrl,
                fileType = when (fileType) {
                    "pdf" -> {
                        DOC_TYPE_PDF
                    }
                    "csv" -> {
                        DOC_TYPE_CSV
                    }
                    else -> {
                        DOC_TYPE_XLS
                    }
                }, fileName = downloadedReportTitle
            )
            // The external path removes its entry here, so the following stopServiceIfIdle can
            // stop the service once it is the last download.
            cancelDownload(reportToken)
            stopServiceIfIdle()
        }
        // Runs on both paths, clearing the progress notification created with this id.
        dismissNotification(notificationId)
    }

    private fun stopServiceIfIdle() {
        // Stops only when no polls remain, so concurrent downloads keep the service running.
        if (activeDownloads.isEmpty()) {
            stopSelf()
        }
    }
}
