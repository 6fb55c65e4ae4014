/*
 * Static setters that put a HttpReportRequest, a MapMarkerHelper and a ReportDataSource into the
 * matching public fields of a WelvoTixPresenter. Each writes the value as given, null included,
 * and has no other effect.
 */
package welvotix;

import app.util.MapMarkerHelper;

import dagger.MembersInjector;

import datasource.ReportDataSource;
import reports.HttpReportRequest;

public abstract class WelvoTixPresenterMembersInjector implements MembersInjector<WelvoTixPresenter> {

    public static void injectHttpReportRequest(WelvoTixPresenter welvoTixPresenter, HttpReportRequest httpReportRequest) {
        welvoTixPresenter.httpReportRequest = httpReportRequest;
    }

    public static void injectMapUtils(WelvoTixPresenter welvoTixPresenter, MapMarkerHelper mapMarkerHelper) {
        welvoTixPresenter.mapUtils = mapMarkerHelper;
    }

    public static void injectReportDataSource(WelvoTixPresenter welvoTixPresenter, ReportDataSource reportDataSource) {
        welvoTixPresenter.reportDataSource = reportDataSource;
    }
}
