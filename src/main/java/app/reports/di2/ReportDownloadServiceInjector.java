/*
 * Dagger member injector for ReportDownloadService; its one static method stores the given
 * ReportViewModel in the service's reportRepository field.
 */
package app.reports.di2;

import app.reports3.ReportViewModel;

import com.ixlevio.newReports.service.ReportDownloadService;

import dagger.MembersInjector;

public abstract class ReportDownloadServiceInjector implements MembersInjector<ReportDownloadService> {

    public static void injectReportRepository(ReportDownloadService reportDownloadService, ReportViewModel reportViewModel) {
        reportDownloadService.reportRepository = reportViewModel;
    }
}
