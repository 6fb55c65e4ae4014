/*
 * Static setters that assign each of the presenter's three public dependency fields directly, so
 * those fields must stay public and non-final.
 */
package app.brarotia;

import reports.HttpReportRequest;

import dagger.MembersInjector;

import tracking.ReportAnalytics;

import app.util.MapMarkerHelper;

public abstract class BraroTiaInjector implements MembersInjector<BraroTiaPresenter> {
    public static void setHttpReportRequest(BraroTiaPresenter presenter, HttpReportRequest httpReportRequest) {
        presenter.httpReportRequest = httpReportRequest;
    }

    public static void setEventBus(BraroTiaPresenter presenter, MapMarkerHelper eventBus) {
        presenter.eventBus = eventBus;
    }

    public static void setReportAnalytics(BraroTiaPresenter presenter, ReportAnalytics reportAnalytics) {
        presenter.reportAnalytics = reportAnalytics;
    }
}
