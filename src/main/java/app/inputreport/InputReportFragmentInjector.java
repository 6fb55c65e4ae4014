/*
 * Dagger member-injection helpers for InputReportFragmentController. Each static method writes one
 * dependency straight into a controller field, so those fields stay unset until these methods are
 * called.
 */
package app.inputreport;

import reports.HttpReportRequest;
import app.sensor.chart.SensorChartBuilder;

import com.ixlevio.reports.input.InputReportFragmentController;

import dagger.MembersInjector;

/**
 * Static setters for InputReportFragmentController fields. Method names differ from the fields:
 * injectDispatcher sets chartsBuilder, injectFactory sets httpReportRequest, injectPresenter sets
 * inputReportUtil.
 */
public abstract class InputReportFragmentInjector implements MembersInjector {

    public static void injectDispatcher(InputReportFragmentController inputReportFragmentController, SensorChartBuilder chartsBuilder) {
        inputReportFragmentController.chartsBuilder = chartsBuilder;
    }

    public static void injectFactory(InputReportFragmentController inputReportFragmentController, HttpReportRequest reportFactory) {
        inputReportFragmentController.httpReportRequest = reportFactory;
    }

    public static void injectPresenter(InputReportFragmentController inputReportFragmentController, InputReportGrouper inputReportGrouper) {
        inputReportFragmentController.inputReportUtil = inputReportGrouper;
    }
}
