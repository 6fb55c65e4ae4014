/*
 * Holds one vehicle position as Gson reads it from JSON keys such as lat and long. The coordinates
 * are kept as strings and become a map LatLng only when asked for. The address is a nested object,
 * so address reads and writes go through it and do nothing when it is absent.
 */
package com.ixlevio.landing.vehiclefragment.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.ixlevio.user.data.model.UnitModel;

import app.util.NumberFormatUtils;

public class Location {

  @SerializedName("long")
  private String longitude;

  @SerializedName("lat")
  private String latitude;

  @SerializedName("speed_with_unit")
  private UnitModel speed;

  @SerializedName("address")
  VehicleAddress address;

  @SerializedName("orientation")
  private float orientation;

  @SerializedName("received_ts")
  private Long receivedTs;

  public String getAddress() {
    if (address == null) {
      return null;
    }
    return address.getAddress();
  }

  /**
   * Returns null instead of throwing when either coordinate is missing or fails the decimal check,
   * so parseDouble only sees strings that passed it; latitude is passed first, as LatLng expects.
   */
  public LatLng getLatLng() {
    if (latitude == null || longitude == null) return null;
    if (!NumberFormatUtils.isValidDecimal(latitude) ||
        !NumberFormatUtils.isValidDecimal(longitude)) {
      return null;
    }
    return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
  }

  public String getLatitude() {
    return latitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  /**
   * Only updates an address object that already exists; when none was deserialized the new value
   * is dropped and getAddress keeps returning null.
   */
  public void setAddress(String address) {
    if (this.address != null) {
      this.address.setAddress(address);
    }
  }

  public Long getReceivedTs() {
    return receivedTs;
  }

  public void setReceivedTs(Long receivedTs) {
    this.receivedTs = receivedTs;
  }

  public float getOrientation() {
    return orientation;
  }

  public UnitModel getSpeed() {
    return speed;
  }

  public void setSpeed(UnitModel speed) {
    this.speed = speed;
  }

  public void setOrientation(float orientation) {
    this.orientation = orientation;
  }
}
