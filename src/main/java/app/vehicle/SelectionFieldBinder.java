package app.vehicle;

import af.F_2;

import app.dashboard.DashboardViewModel;

import dagger.MembersInjector;

/**
 * Each setter stores its argument directly into one VehicleSelectionViewModel field: the
 * repository, the default dispatcher or the IO dispatcher.
 */
public abstract class SelectionFieldBinder implements MembersInjector {
  public static void setPrimaryAdapter(VehicleSelectionViewModel handler, DashboardViewModel primaryAdapter) {
    handler.vehicleRepository = primaryAdapter;
  }

  public static void setHeaderView(VehicleSelectionViewModel handler, F_2 headerView) {
    handler.defaultDispatcher = headerView;
  }

  public static void setFooterView(VehicleSelectionViewModel handler, F_2 footerView) {
    handler.ioDispatcher = footerView;
  }
}
