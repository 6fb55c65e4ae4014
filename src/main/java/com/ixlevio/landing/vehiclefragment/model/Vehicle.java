/*
 * Wraps a vehicle's data object as a cache entry that list search can filter, matching on vehicle
 * number and identifying entries by the data id.
 */
package com.ixlevio.landing.vehiclefragment.model;

import app.base.SearchStateProvider;

import app.cache.CacheEntry;

import app.ui.extensions.ViewUtilsKt;

import com.google.gson.annotations.SerializedName;

public class Vehicle extends CacheEntry implements SearchStateProvider {

  @SerializedName("data")
  private VehicleDataModel vehicleDataModel;

  public static final int ALL = -1;
  public static final int NO_GPS = 0;
  public static final int HALT = 1;
  public static final int INTERMITTENT = 2;
  public static final int RUNNING = 3;
  public static final int DEFAULT_MOVEMENT_STATUS = 8;
  public static final int EXPIRED = -2;
  public static final int DEVICE_OFFLINE = 6;
  public static final int IDLE = 10;
  public static final int LOW_GPS = 11;

  public VehicleDataModel getVehicleDataModel() {
    return vehicleDataModel;
  }

  public void setVehicleDataModel(VehicleDataModel vehicleDataModel) {
    this.vehicleDataModel = vehicleDataModel;
  }

  /**
   * Falls back to an empty string when no data model is set, but a null number from the model
   * still passes through, which is why the search check below tests for null.
   */
  private String getVehicleNumber() {
    if (vehicleDataModel == null) return "";
    return vehicleDataModel.getNumber();
  }

  /**
   * Lowercases both sides with the localized helper, so matching is a case-insensitive substring
   * test: a search for "ab" matches the number "XAB12".
   */
  private boolean isVehicleNumberPresent(String search) {
    return getVehicleNumber() != null &&
        ViewUtilsKt.toLowerCaseLocalized(getVehicleNumber()).contains(ViewUtilsKt.toLowerCaseLocalized(search));
  }

  @Override
  public boolean doesSearchPresent(String search) {
    return search != null && isVehicleNumberPresent(search);
  }

  /**
   * Requires vehicleDataModel to be set; unlike getVehicleNumber this has no null guard.
   */
  @Override
  public String getUniqueId() {
    return
        String.valueOf(vehicleDataModel.getId());
  }
}
