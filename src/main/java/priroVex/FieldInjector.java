/*
 * Dagger-style member injection for DashboardScreen: each static method writes one dependency
 * straight into the matching field of the given screen. The screen must already exist, and its
 * fields must be visible from this package. The methods touch separate fields, so they can run in
 * any order. The class is abstract with no instance members, only static setters.
 */
package priroVex;

import android.content.Context;

import controller.DashboardController;

import fuel.report.FuelReportStore;

import repository.DashboardRepository;

import app.sensor.chart.SensorChartBuilder;

public abstract class FieldInjector implements dagger.MembersInjector {
    public static void injectFuelReportStore(DashboardScreen dashboardScreen, FuelReportStore fuelReportStore) {
        dashboardScreen.fuelReportStore = fuelReportStore;
    }

    public static void injectSensorChartBuilder(DashboardScreen dashboardScreen, SensorChartBuilder sensorChartBuilder) {
        dashboardScreen.sensorChartBuilder = sensorChartBuilder;
    }

    public static void injectDashboardRepository(DashboardScreen dashboardScreen, DashboardRepository dashboardRepository) {
        dashboardScreen.dashboardRepository = dashboardRepository;
    }

    public static void injectContext(DashboardScreen dashboardScreen, Context context) {
        dashboardScreen.context = context;
    }

    public static void injectDashboardController(DashboardScreen dashboardScreen, DashboardController dashboardController) {
        dashboardScreen.dashboardController = dashboardController;
    }
}
