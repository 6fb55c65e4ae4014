/*
 * Static setters that write a DashboardViewModel and two CoroutineDispatcher values into the
 * vehicleRepository, defaultDispatcher and ioDispatcher fields of a VehicleSelectionViewModel,
 * under Dagger's MembersInjector type; each is a plain assignment.
 */
package app.vehicle;

import kotlinx.coroutines.CoroutineDispatcher;

import app.dashboard.DashboardViewModel;

import dagger.MembersInjector;

public abstract class SelectionFieldBinder implements MembersInjector {
  public static void setPrimaryAdapter(VehicleSelectionViewModel handler, DashboardViewModel primaryAdapter) {
    handler.vehicleRepository = primaryAdapter;
  }

  public static void setHeaderView(VehicleSelectionViewModel handler, CoroutineDispatcher headerView) {
    handler.defaultDispatcher = headerView;
  }

  public static void setFooterView(VehicleSelectionViewModel handler, CoroutineDispatcher footerView) {
    handler.ioDispatcher = footerView;
  }
}
