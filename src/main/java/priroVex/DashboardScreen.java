package priroVex;

import androidx.fragment.app.FragmentManager;
import app.binding.FragmentVehicleReportBinding;

/**
 * Controller of a vehicle's fuel or temperature report page (VehicleReportFragment). The first
 * commit holds none of this report's logic (its FuelReportStore only throws), so the controller
 * keeps the page's report type and vehicle and whether the page is listening (resumed).
 */
public final class DashboardScreen {
    private final String reportType;
    private final FragmentVehicleReportBinding binding;
    private final FragmentManager fragmentManager;
    private final long vehicleId;
    private boolean listening;

    public DashboardScreen(String reportType, FragmentVehicleReportBinding binding, FragmentManager fragmentManager, long vehicleId) {
        this.reportType = reportType;
        this.binding = binding;
        this.fragmentManager = fragmentManager;
        this.vehicleId = vehicleId;
    }

    public void registerBus() {
        listening = true;
    }

    public void unregisterBus() {
        listening = false;
    }
}
