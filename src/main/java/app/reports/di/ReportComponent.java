/*
 * Declares the injection entry points for the report screens, presenters, adapters and one view
 * model. Each method takes an already-built object whose injected members an implementation fills
 * in. Several method names don't match their parameter types, so choose a method by the type it
 * accepts.
 */
package app.reports.di;

import app.reports2.ReportsFragment;
import app.brarotia.BraroTiaFragment;
import app.brarotia.BraroTiaPresenter;
import app.ticket.tabs.TicketTabsAdapter;
import app.vehicle.report.VehicleReportFragment;

import com.ixlevio.reports.controller.ReportFragmentController;
import com.ixlevio.reports.inputcard.InputPagerFragmentController;
import com.ixlevio.reports.movementcard.MovementFragmentController;
import com.ixlevio.reports.obd_fuel.viewmodel.OBDFuelReportViewModel;

import priroVex.DashboardScreen;

import welvotix.WelvoTixFragment;
import welvotix.WelvoTixPresenter;

import reports.movement.MovementReportPagerFragment;
import reports.speed.SpeedReportFragment;
import reports.speed.SpeedReportPresenter;

import routemap.RouteMapScreen;

/**
 * For example, injectTripDetail takes a TicketTabsAdapter, and injectFuelChart takes a
 * ReportsFragment.
 */
public interface ReportComponent {
    public void injectReportFragment(ReportFragmentController fragment);

    public void injectDashboard(DashboardScreen dashboard);

    public void injectTripDetail(TicketTabsAdapter tripDetailFragment);

    public void injectObdFuelReportViewModel(OBDFuelReportViewModel obdFuelReportViewModel);

    public void injectTripSummary(WelvoTixPresenter tripSummary);


    public void injectAlertList(SpeedReportFragment alertListFragment);

    public void injectGeofence(BraroTiaPresenter geofenceDetailFragment);

    /**
     * Despite its name, this method injects a WelvoTixFragment, and its parameter is called
     * warningsPresenter.
     */
    public void injectDriverPicker(WelvoTixFragment warningsPresenter);

    public void injectFuelChart(ReportsFragment fuelChartsPresenter);

    public void injectMovementFragment(MovementFragmentController movementFragment);

    public void injectSearchView(BraroTiaFragment searchView);

    public void injectFilterSheet(MovementReportPagerFragment filterSheet);

    /**
     * injectHistory takes a SpeedReportPresenter, and its parameter is called
     * driverEventTabAdapter.
     */
    public void injectHistory(SpeedReportPresenter driverEventTabAdapter);

    public void injectRouteMap(RouteMapScreen routemapscreen);

    public void injectInputPagerFragment(InputPagerFragmentController inputPagerFragmentController);

    public void injectVehicleStatus(VehicleReportFragment vehicleStatusContainerPresenter);
}
