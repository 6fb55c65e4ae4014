/*
 * Writes the chart builder, the report request and the report utility into a
 * SpeedReportPresenter's public fields. The presenter's getters throw while these fields are
 * unset, so these methods must run before the getters are used.
 */
package reports.speed;

import app.sensor.chart.SensorChartBuilder;

import dagger.MembersInjector;

import app.report.ReportUtil;

import reports.HttpReportRequest;

public abstract class SpeedReportPresenterInjector implements MembersInjector<SpeedReportPresenter>{
  public static void injectChartBuilder(SpeedReportPresenter instance,
                                        SensorChartBuilder chartBuilder) {
    instance.chartBuilder = chartBuilder;
  }

  public static void injectHttpReportRequest(SpeedReportPresenter instance,
                                             HttpReportRequest httpReportRequest) {
    instance.httpReportRequest = httpReportRequest;
  }

  public static void injectReportUtil(SpeedReportPresenter instance,
                                      ReportUtil reportUtil) {
    instance.reportUtil = reportUtil;
  }
}
