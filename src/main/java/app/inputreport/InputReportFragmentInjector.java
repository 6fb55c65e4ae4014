package app.inputreport;

import app.reports.factory.ReportFactory;
import app.sensor.chart.SensorChartBuilder;

import com.ixlevio.reports.input.InputReportFragmentController;

import dagger.MembersInjector;

/**
 * Static setters for InputReportFragmentController fields. Method names differ from the fields:
 * injectDispatcher sets chartsBuilder, injectFactory sets reportFactory, injectPresenter sets
 * inputReportGrouper.
 */
public abstract class InputReportFragmentInjector implements MembersInjector {

    public static void injectDispatcher(InputReportFragmentController inputReportFragmentController, SensorChartBuilder chartsBuilder) {
        inputReportFragmentController.chartsBuilder = chartsBuilder;
    }

    public static void injectFactory(InputReportFragmentController inputReportFragmentController, ReportFactory reportFactory) {
        inputReportFragmentController.reportFactory = reportFactory;
    }

    public static void injectPresenter(InputReportFragmentController inputReportFragmentController, InputReportGrouper inputReportGrouper) {
        inputReportFragmentController.inputReportGrouper = inputReportGrouper;
    }
}
