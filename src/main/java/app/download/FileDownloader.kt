/*
 * Fetches remote files in three ways. startDownload hands a request to the system DownloadManager,
 * downloadToInternalStorage writes an OkHttp response into app-private storage and reports a
 * Boolean, and saveFileFromUrl writes a response under the external media directory through
 * SaveToFileCallback. For DownloadManager jobs the instance keeps the latest download id and event
 * names in fields, which the inner receiver and the coroutine poller read later to post EventBus
 * events. Each enqueue registers the receiver, and unregisterReceiver removes it.
 */
package app.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import app.image.AppResourceIds
import app.ui.extensions.getAppString
import app.ui.extensions.sanitizeName
import app.util.LogoutManager
import app.util.PermissionHelper
import app.util.ToastUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.eventbus.DataEvent
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Downloads files through DownloadManager or OkHttp and reports progress and results as events.
 */
class FileDownloader(
    val context: Context
) {

    /**
     * Id of the most recent enqueue. It stays 0 until the first one, and each new startDownload
     * overwrites it, so the receiver and poller only recognise the latest job.
     */
    private var downloadId: Long = 0
    /**
     * Assigned only when a non-empty name is passed, so an earlier name stays in effect if a later
     * call passes null or empty.
     */
    private var onSuccessEvent: String? = null
    private var onFailureEvent: String? = null
    /**
     * Assigned only when polling starts, so a later download without a progress name leaves the
     * previous value in place.
     */
    private var progressEvent: String? = null

    /**
     * Lazily obtained DownloadManager system service.
     */
    private val downloadManager: DownloadManager? by lazy {
        // The safe cast yields null if the service is unavailable, and every use goes through ?.,
        // so enqueueing and querying are then skipped.
        context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
    }

    /**
     * Lazily create a BroadcastReceiver that tracks only this downloader instance.
     */
    private val downloadCompleteReceiver: DownloadCompleteReceiver by lazy {
        // Lazy, so one receiver instance is reused across all registrations and unregisterReceiver
        // removes that same object.
        DownloadCompleteReceiver()
    }

    /**
     * BroadcastReceiver for DOWNLOAD_COMPLETE that shows a toast and posts the success or failure event.
     */
    inner class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // A broadcast without the extra yields -1, which never matches an id returned by
            // enqueue, so it is ignored along with other apps' downloads.
            if (!isOurDownload(id)) return
            if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return

            val query = DownloadManager.Query().setFilterById(id)
            downloadManager?.query(query)?.apply {
                // Only the SUCCESSFUL and FAILED statuses produce a toast and event; any other
                // status posts nothing.
                if (moveToFirst() && count > 0) {
                    val status = getInt(getColumnIndex(DownloadManager.COLUMN_STATUS))
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // Success toast and event
                            app.util.ToastUtils.showLongToast("Download Completed")
                            onSuccessEvent?.let { EventBus.getDefault().post(DataEvent(it)) }
                        }

                        DownloadManager.STATUS_FAILED -> {
                            // Failure toast
                            app.util.ToastUtils.showLongToast("Download Failed")
                            onFailureEvent?.let { EventBus.getDefault().post(DataEvent(it)) }
                        }
                    }
                }
                // Runs whether or not a row matched, so the cursor is always released.
                close()
            }
        }

        /**
         * Reads the outer field at broadcast time, so a newer enqueue before completion makes the
         * older job's broadcast unrecognised.
         */
        private fun isOurDownload(id: Long) = id == this@FileDownloader.downloadId
    }

    /**
     * Delete a file and inform MediaStore via MediaScannerConnection.
     */
    fun deleteFile(file: File) {
        // The scan runs only when deletion succeeded, so the media index is updated only for files
        // actually removed.
        if (file.delete()) {
            scanFile(context, file.path)
        }
    }

    /**
     * Entry point for downloading via DownloadManager.
     */
    fun enqueue(
        link: String,
        fileType: String,
        fileName: String,
        onSuccessEvent: String? = null,
        onFailureEvent: String? = null,
        progressEvent: String? = null
    ) {
        // Always passes false for headers, so requests made through this entry point carry no auth
        // headers.
        startDownload(link, fileType, fileName, onSuccessEvent, false,onFailureEvent,progressEvent)
    }

    /**
     * Start the download request, optionally attaching auth headers and scheduling progress polling.
     */
    fun startDownload(
        link: String,
        fileType: String,
        fileName: String,
        onSuccessEvent: String? ,
        shouldAttachHeaders: Boolean,
        onFailureEvent: String?,
        progressEvent: String?
    ) {
        // Determine MIME type
        val mimeType = when (fileType) {
            "type_doc_csv" -> "text/csv"
            "type_doc_pdf" -> "application/pdf"
            "type_doc_xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "file_type_any" -> "*/*"
            "type_audio" -> "audio/mpeg"
            "type_doc_image" -> "image/*"
            else -> ""
        }

        // Permission check from context
        if (PermissionHelper.hasStoragePermissions(context)) {
            // Guard against invalid data
            if (!fileName.isBlank() && !mimeType.isBlank()) {
                // Reached only with a non-blank name and a known fileType. An unrecognised type
                // maps to an empty MIME string, so the call shows nothing and enqueues nothing.
                ToastUtils.showShortToastRes(AppResourceIds.downloadStarted)

                // Build and enqueue the download
                downloadManager?.let { manager ->
                    downloadId = manager.enqueue(buildRequest(link, mimeType, fileName, shouldAttachHeaders))
                    // If progress event provided, start polling
                    if (!progressEvent.isNullOrEmpty()) {
                        // Stored before polling starts because the coroutine reads the field, not
                        // the parameter.
                        this.progressEvent = progressEvent
                        startProgressPolling(downloadId)
                    }
                    // Register our receiver (context‑scoped)
                    context.registerReceiver(
                        downloadCompleteReceiver,
                        IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    , Context.RECEIVER_EXPORTED)
                }
            }
        } else {
            (context as? AppCompatActivity)?.let {
                // Without permission, only an activity context triggers a request, using code
                // 1003. Nothing is enqueued in this branch, so the caller has to call again after
                // the grant.
                PermissionHelper.requestStoragePermissions(it, 1003)
            }
        }

        // Stash success/failure event names
        if (!onSuccessEvent.isNullOrEmpty()) this.onSuccessEvent = onSuccessEvent
        // Event names are stored even when nothing was enqueued. The receiver reads them only when
        // a completion broadcast arrives, so they apply to whichever download finishes.
        if (!onFailureEvent.isNullOrEmpty()) this.onFailureEvent = onFailureEvent
    }

    /**
     * Download raw bytes to internal storage (asynchronous OkHttp call).
     */
    fun downloadToInternalStorage(
        link: String,
        fileName: String,
        downloadSuccessCallback: (Boolean) -> Unit
    ) {
        // Build and enqueue with Firebase Perf client wrapper
        val request = Request.Builder().url(link).build()
        // A new client is built per call, so no connection pool or settings are shared between
        // downloads.
        val client = OkHttpClient.Builder().build()
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A non-2xx response is closed and reported as false without reading the body.
                if (!response.isSuccessful) {
                    response.close()
                    downloadSuccessCallback(false)
                    return
                }
                // The callback is invoked only inside this block or on the error branches, so a
                // null body produces no callback.
                response.body?.byteStream()?.let { inputStream ->
                    try {
                        // The whole body is read into memory first. MODE_PRIVATE replaces any
                        // existing file of that name in the app's files directory.
                        context.openFileOutput(fileName, Context.MODE_PRIVATE)
                            .use { it.write(inputStream.readBytes()) }
                        // Runs on OkHttp's background thread, so callers must switch threads
                        // themselves before touching UI.
                        downloadSuccessCallback(true)
                    } catch (e: IOException) {
                        downloadSuccessCallback(false)
                    } finally {
                        response.close()
                    }
                }
            }

            // Connection errors, timeouts and cancellations all report false.
            override fun onFailure(call: Call, e: IOException) {
                downloadSuccessCallback(false)
            }
        })
    }

    /**
     * Asynchronously save a file from URL into a child dir under external media path.
     */
    fun saveFileFromUrl(
        downloadUrl: String,
        fileNameWithExtension: String,
        childDir: String
    ) {
        // The destination directory is formatted from a string resource, with the external media
        // path as the first argument and childDir as the second.
        val path = String.format(
            getAppString(AppResourceIds.externalDirPathFormat),
            getExternalMediaPath(),
            childDir
        )
        val request = Request.Builder().url(downloadUrl).build()
        val client = OkHttpClient.Builder().build()
        // The callback keeps this downloader to reach its context and scanFile. No result reaches
        // the caller of saveFileFromUrl.
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), SaveToFileCallback(path, fileNameWithExtension,this))

    }

    /**
     * Unregister the BroadcastReceiver to avoid leaks or double registrations.
     */
    fun unregisterReceiver() {
        // Unregistering when not registered throws IllegalArgumentException, which is only logged,
        // so repeated calls or calls before any enqueue have no other effect.
        try {
            context.unregisterReceiver(downloadCompleteReceiver)
        } catch (e: IllegalArgumentException) {
            // thrown if the receiver is not registered
            e.printStackTrace()
        }
    }

    /**
     * Build a DownloadManager.Request with standard settings.
     */
    private fun buildRequest(
        url: String,
        mimeType: String,
        title: String,
        attachHeaders: Boolean
    ): DownloadManager.Request {
        return DownloadManager.Request(Uri.parse(url)).apply {
            setTitle(title)
            setMimeType(mimeType)
            // If headers are needed (e.g. auth token)
            if (attachHeaders) {
                val key = context.getString(AppResourceIds.authTokenHeader)
                // The current token is read when the request is built, so a token that changes
                // later does not affect an enqueued download.
                val value = LogoutManager.getAuthToken()
                addRequestHeader(key, value)
                addRequestHeader(context.getString(AppResourceIds.apiKeyHeader), "YOUR_API_KEY")
            }
            // Show notification & store in public Downloads
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file name under public Downloads is the sanitised title, while the notification
            // shows the unsanitised title.
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                sanitizeName(title)
            )
        }
    }

    /**
     * Inform the media scanner about a changed file.
     */
    private fun scanFile(context: Context, path: String) {
        // With null MIME types the scanner infers the type, and with a null callback no completion
        // is reported.
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    /**
     * Lazy fetch of the external media directory path.
     */
    companion object {
        fun getExternalMediaPath(): String? = externalMediaDir

        /**
         * Computed once per process from the first external media directory. It is null when that
         * list is empty, and a null result is cached too.
         */
        private val externalMediaDir: String? by lazy {
            LocoApplication.getInstance()
                .externalMediaDirs
                .firstOrNull()
                ?.path
        }

    }

    /**
     * Polls download progress on a background thread until the download succeeds or fails.
     */
    private fun startProgressPolling(downloadId: Long) {
        // The loop ends only when the manager is null, the row is gone, a terminal status is seen,
        // or an exception is thrown.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                while (true) {
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    val cursor = downloadManager?.query(query) ?: break
                    if (!cursor.moveToFirst()) {
                        cursor.close()
                        break
                    }

                    // Clamped to at least 1, so an active download never reports a negative count.
                    val bytesDownloaded = cursor.getInt(
                        cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    ).coerceAtLeast(1)
                    // DownloadManager reports -1 while the size is unknown, which the bytesTotal >
                    // 0 check below turns into 0 percent.
                    val bytesTotal = cursor.getInt(
                        cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                    )

                    val status = cursor.getInt(
                        cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                    )
                    // Terminal statuses stop polling without posting a final percentage.
                    // Completion is signalled by the receiver's success or failure event instead.
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        cursor.close()
                        break
                    }

                    // Multiplying as Long keeps large counts from overflowing Int. For example,
                    // 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
                    val progress = if (bytesTotal > 0) (bytesDownloaded * 100L / bytesTotal).toInt() else 0
                    // Posts the progress event name together with the integer percentage.
                    progressEvent?.let { EventBus.getDefault().post(DataEvent(it, progress)) }

                    cursor.close()
                }
            } catch (e: Exception) {
                // polling stops on any error
            }
        }
    }

    /**
     * Simple OkHttp Callback for saveFileFromUrl: writes byte stream to disk.
     */
    class SaveToFileCallback(
        private val path: String,
        private val fileName: String,
        private val downloader: FileDownloader
    ) : Callback {
        /**
         * Failures in this callback are only printed, and nothing is reported back to the caller.
         */
        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                response.close()
                return
            }
            response.body?.byteStream()?.let { inputStream ->
                try {
                    // mkdirs creates any missing parents, and its false result when the directory
                    // already exists is ignored.
                    val directory = File(path).apply { mkdirs() }
                    File(directory, fileName).also { file ->
                        file.createNewFile()
                        // createNewFile does nothing if the file exists, and FileOutputStream then
                        // truncates it, so an existing file is overwritten.
                        FileOutputStream(file).use { fos -> fos.write(inputStream.readBytes()) }
                        // Private scanFile is reachable because this class is nested in
                        // FileDownloader. Passing the absolute path lets the scanner index the new
                        // file.
                        downloader.scanFile(downloader.context, file.absolutePath)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()

                } finally {
                    response.close()
                }
            }
        }

        /**
         * Network errors are only printed.
         */
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
        }
    }
}
