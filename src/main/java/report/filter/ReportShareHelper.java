/*
 * Stateless singleton for sharing and downloading generated reports and for showing report status
 * notifications. Each user action first logs an analytics event through trackReportEvent. Sharing
 * turns the report title into a sanitized file name, finds that file in private storage, copies it
 * to external documents storage and hands it to PdfUtils. Notifications take their texts from the
 * application context.
 */
package report.filter;

import kotlin.Unit;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsLogger;
import analytics.EventParams;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import androidx.fragment.app.FragmentManager;

import app.attachments.PdfUtils;
import app.image.AppResourceIds;
import app.provider.ActivityNavigator;
import app.ui.extensions.StringExtensionsKt;
import app.util.FileUtils;
import app.util.ToastUtils;

import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.newReports.fragment.RecentGeneratedReportFragment;

import java.io.File;
import java.io.IOException;

import dialog.AutoDismissToastDialog;

public final class ReportShareHelper {
    public static final ReportShareHelper INSTANCE = new ReportShareHelper();

    private ReportShareHelper() {
    }

    /**
     * Bit 8 of mask marks addPlatform as omitted and forces it to false; shareReportPdf passes
     * mask 8, so its events never carry the Platform entry.
     */
    public static void trackReportEvent$default(ReportShareHelper reportShareHelper, String reportName, String format, String eventName, boolean addPlatform, int mask, Object marker) {
        if ((mask & 8) != 0) {
            addPlatform = false;
        }
        reportShareHelper.trackReportEvent(reportName, format, eventName, addPlatform);
    }

    /**
     * Report_Name is always set, even to null. Format is added only when non-null, and Platform
     * only on request.
     */
    public final void trackReportEvent(String reportName, String format, String eventName, boolean addPlatform) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
        EventParams eventParams = new EventParams();
        eventParams.putString("Report_Name", reportName);
        if (format != null) {
            eventParams.putString("Format", format);
        }
        if (addPlatform) {
            eventParams.putString("Platform", "Android");
        }
        Unit unit = Unit.INSTANCE;
        analyticsLogger.logEvent(eventName, eventParams, AnalyticsLogger.AnalyticsService.FIREBASE);
    }

    public final void shareReportPdf(String reportTitle, Context context, String reportName) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The event is logged before any file check, so a share attempt is counted even when no
        // report file exists.
        trackReportEvent$default(this, reportName, "pdf", "App_Report_ShareReport", false, 8, null);
        // The share message is also the file name looked up in the files directory; a report saved
        // under any other name is not found, and nothing is shared.
        String shareMessage = getShareMessage(reportTitle, context);
        ReportShareHelper reportShareHelper = INSTANCE;
        File reportFile = reportShareHelper.getReportFile(shareMessage, context);
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (reportFile == null) {
            return;
        }
        try {
            String name = reportFile.getName();
            if (name == null) {
                return;
            }
            // Share a copy from external storage so the file provider can expose it
            File createTempFile = File.createTempFile(name, ".pdf", externalFilesDir);
            FileUtils.copyFile(reportFile, createTempFile);
            // The content reference that FileProvider.getUriForFile builds for the temporary copy is passed to sharePdf
            // as a string.
            PdfUtils.INSTANCE.sharePdf(context, FileProvider.getUriForFile(context, "com.example.app.provider", createTempFile).toString());
            Unit unit = Unit.INSTANCE;
        } catch (IOException unused) {
            ToastUtils.showErrorToast();
            Unit unit2 = Unit.INSTANCE;
        }
    }

    /**
     * Formats the title into report_title_format using the application context and runs
     * sanitizeName on it. It then wraps the result in report_file_name_format using the given
     * context.
     */
    public final String getShareMessage(String reportTitle, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = LocoApplication.Companion.getInstance().getApplicationContext().getResources().getString(AppResourceIds.report_title_format, reportTitle);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String sanitizeName = StringExtensionsKt.sanitizeName(string);
        String string2 = context.getString(AppResourceIds.report_file_name_format, sanitizeName);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        return string2;
    }

    /**
     * Returns the named file inside the app's private files directory only when it already exists;
     * otherwise returns null.
     */
    public final File getReportFile(String fileName, Context context) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(context, "context");
        File file = new File(context.getFilesDir(), fileName);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * Logs a download event with Platform. Shows the toast only when a FragmentManager is given,
     * and always starts the download of the report (its token) in this format to the downloads.
     */
    public final void showDownloadReportDialog(String filePath, String format, Context context, String reportName, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        trackReportEvent(reportName, format, "Report_DownloadReport", true);
        if (fragmentManager != null) {
            INSTANCE.showDownloadToast(context, reportName, fragmentManager);
        }
        ActivityNavigator.Companion.openPdf(context, filePath, format, false, reportName);
    }

    private final void showDownloadToast(Context context, String reportName, FragmentManager fragmentManager) {
        String string = context.getString(AppResourceIds.download_toast_message, reportName);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = context.getString(AppResourceIds.download_toast_title, reportName);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        AutoDismissToastDialog.Companion.newInstance("loader", string, string2).show(fragmentManager, "Auto Dismiss Toast Dialog");
    }

    /**
     * Shows nothing while the recent-reports screen is visible or the app is not in the
     * foreground. The context argument is used only to show the notification.
     */
    public final void showReportStatusNotification(String state, String reportName, Context context, String reportToken) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(reportName, "reportName");
        Context applicationContext = LocoApplication.Companion.getInstance().getApplicationContext();
        RecentGeneratedReportFragment.Companion companion = RecentGeneratedReportFragment.Companion;
        if (companion.isScreenVisible() || !LocoApplication.Companion.getInstance().isAppInForeground()) {
            return;
        }
        String message = null;
        // Only notify for reports without a token or whose token is still pending
        if (reportToken == null || (companion.getPendingTokens().contains(reportToken) ? null : reportToken) == null) {
            String title;
            if (applicationContext == null) {
                title = null;
            } else {
                Resources resources = applicationContext.getResources();
                // Any state other than success picks the failure title, and the message below
                // repeats the same choice; a null context or null resources leaves that text null.
                title = resources != null ? resources.getString(Intrinsics.areEqual(state, "success") ? AppResourceIds.report_success_title : AppResourceIds.report_failure_title, reportName) : null;
            }
            if (applicationContext != null) {
                Resources resources2 = applicationContext.getResources();
                if (resources2 != null) {
                    message = resources2.getString(Intrinsics.areEqual(state, "success") ? AppResourceIds.report_success_message : AppResourceIds.report_failure_message, reportName);
                }
            }
            ActivityNavigator.Companion.showNotification(context, state, title, message);
        }
    }
}
