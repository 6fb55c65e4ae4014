/*
 * Dagger members injector that fills two fields of an OBDFuelReportViewModel from providers handed
 * to its constructor or to create. Each injectMembers call asks both providers for a value, HTTP
 * report request first and report utility second, and writes them straight into the instance's
 * fields.
 */
package com.ixlevio.reports.obd_fuel.viewmodel;

import reports.HttpReportRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.report.ReportUtil;

public final class OBDFuelReportViewModel_MembersInjector implements MembersInjector<OBDFuelReportViewModel> {
  /**
   * Raw Provider type, so each value must be cast to the field type when it is injected.
   */
  private final Provider httpReportRequestProvider;

  private final Provider reportUtilProvider;

  public OBDFuelReportViewModel_MembersInjector(
      Provider httpReportRequestProvider,
      Provider reportUtilProvider) {
    this.httpReportRequestProvider = httpReportRequestProvider;
    this.reportUtilProvider = reportUtilProvider;
  }

  public static MembersInjector<OBDFuelReportViewModel> create(
      Provider httpReportRequestProvider,
      Provider reportUtilProvider) {
    return new OBDFuelReportViewModel_MembersInjector(httpReportRequestProvider, reportUtilProvider);
  }

  @Override
  public void injectMembers(OBDFuelReportViewModel instance) {
    // The cast fails with ClassCastException if the provider yields some other type.
    injectHttpReportRequest(instance, (HttpReportRequest) httpReportRequestProvider.get());
    injectReportUtil(instance, (ReportUtil) reportUtilProvider.get());
  }

  /**
   * Static setters let callers inject one field without building an injector.
   */
  public static void injectHttpReportRequest(OBDFuelReportViewModel instance,
      HttpReportRequest httpReportRequest) {
    instance.httpReportRequest = httpReportRequest;
  }

  public static void injectReportUtil(OBDFuelReportViewModel instance, ReportUtil reportUtil) {
    instance.reportUtil = reportUtil;
  }
}
