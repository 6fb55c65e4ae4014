package app.injection2;

/** Component for the report and geofence screens of one vehicle. */
public final class GeofenceComponent {
    final CommonComponent common;
    final long vehicleId;

    GeofenceComponent(CommonComponent common, long vehicleId) {
        this.common = common;
        this.vehicleId = vehicleId;
    }

    /** The ticket tabs adapter has no injected fields; its constructor's call lands here. */
    public void inject(app.ticket.tabs.TicketTabsAdapter target) {
    }

    /** The vehicle reports tab's controller gets its report requests. */
    public void register(com.ixlevio.reports.controller.ReportFragmentController target) {
        app.reports.ReportFragmentHelper.setReport(target, new reports.HttpReportRequest(common.partnerApi()));
    }

    /** The reports tab's movement and input pages: their report requests, the out-of-order rule and preferences. */
    public void inject(com.ixlevio.reports.movementcard.MovementFragmentController target) {
        target.httpReportRequest = new reports.HttpReportRequest(common.partnerApi());
        target.reportUtil = new app.report.ReportUtil();
        target.nonDeletingSharedPref = common.nonDeletingSharedPrefs();
    }

    public void inject(com.ixlevio.reports.inputcard.InputPagerFragmentController target) {
        target.httpReportRequest = new reports.HttpReportRequest(common.partnerApi());
        target.reportUtil = new app.report.ReportUtil();
        target.nonDeletingSharedPref = common.nonDeletingSharedPrefs();
    }

    public void injectObdFuelReportViewModel(com.ixlevio.reports.obd_fuel.viewmodel.OBDFuelReportViewModel target) {
        com.ixlevio.reports.obd_fuel.viewmodel.OBDFuelReportViewModel_MembersInjector.injectHttpReportRequest(target, new reports.HttpReportRequest(common.partnerApi()));
        com.ixlevio.reports.obd_fuel.viewmodel.OBDFuelReportViewModel_MembersInjector.injectReportUtil(target, new app.report.ReportUtil());
    }

    public void init(app.reports2.ReportsFragment target) {
        app.reports2.ReportsFragmentInjector.injectReportsNavigator(target, new app.reports.launcher.ReportLauncher());
    }

    /** The fuel / temperature report page's controller: its store, chart builder, readings, context and periods. */
    public void injectDashboard(priroVex.DashboardScreen target) {
        priroVex.FieldInjector.injectFuelReportStore(target, new fuel.report.FuelReportStore());
        priroVex.FieldInjector.injectSensorChartBuilder(target, new app.sensor.chart.SensorChartBuilder());
        priroVex.FieldInjector.injectDashboardRepository(target, new repository.DashboardRepository(common.partnerApi()));
        priroVex.FieldInjector.injectContext(target, com.ixlevio.common.application.LocoApplication.Companion.getInstance());
        priroVex.FieldInjector.injectDashboardController(target, new controller.DashboardController());
    }

    /** The fuel / temperature report page has no injected members. */
    public void inject(app.vehicle.report.VehicleReportFragment target) {
    }

    /** The speed report page has no injected members (its presenter is injected). */
    public void inject(reports.speed.SpeedReportFragment target) {
    }

    /** The stoppage report tab has no injected members. */
    public void inject(app.brarotia.BraroTiaFragment target) {
    }

    /** The hourly report tab has no injected members. */
    public void inject(welvotix.WelvoTixFragment target) {
    }

    public void inject(welvotix.WelvoTixPresenter target) {
        welvotix.WelvoTixPresenterMembersInjector.injectHttpReportRequest(target, new reports.HttpReportRequest(common.partnerApi()));
        welvotix.WelvoTixPresenterMembersInjector.injectMapUtils(target, common.mapMarkerHelper());
        welvotix.WelvoTixPresenterMembersInjector.injectReportDataSource(target, new datasource.ReportDataSource());
    }
}
