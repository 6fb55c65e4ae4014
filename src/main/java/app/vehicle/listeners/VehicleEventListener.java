/*
 * Callback contract with eight methods, each receiving a fragment, activity, controller or
 * notification object from the history, ETA, vehicle detail, passbook and location-sharing
 * features instead of a plain event value; implementers must supply every method.
 */
package app.vehicle.listeners;

import app.history.HistoryFragment;
import app.history.HistoryMapController;
import app.history.VehicleNotification;

import app.vehicle.eta.VehicleEtaFragment;

import vehicle.sharelocation.ShareLocationFragment;

import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import com.ixlevio.vehicle1.history.HistoryPlayerController;
import com.ixlevio.vehicle1.passbook.PassbookController;

public interface VehicleEventListener {
  void onVehicleSelected(HistoryFragment event);
  void onVehicleStatusChanged(VehicleEtaFragment event);
  void onHistoryPlayerOpened(HistoryPlayerController event);
  void onVehicleDetailOpened(VehicleDetailActivity event);
  void onSearchResult(HistoryMapController event);
  void onPassbookOpened(PassbookController event);
  void onCardAction(ShareLocationFragment event);
  void onNotification(VehicleNotification event);
}
