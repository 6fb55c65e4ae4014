/*
 * Plain Gson model for a vehicle's manufacturer, type and model name, mapped from snake_case JSON
 * keys; the accessors store and return the strings without checks.
 */
package com.ixlevio.landing.vehiclefragment.model;

import com.google.gson.annotations.SerializedName;

public class VehicleMake {

  /**
   * The field spelling differs from the JSON key manufacturer_name; the annotation binds the two,
   * so renaming the field is harmless but changing the key breaks parsing.
   */
  @SerializedName("manufacturer_name")
  private String manufactureName;

  @SerializedName("vehicle_type")
  private String vehicleType;

  @SerializedName("model_name")
  private String modelName;

  public String getManufactureName() {
    return manufactureName;
  }

  public void setManufactureName(String manufactureName) {
    this.manufactureName = manufactureName;
  }

  public String getVehicleType() {
    return vehicleType;
  }

  public void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
  }

  public String getModelName() {
    return modelName;
  }

  public void setModelName(String modelName) {
    this.modelName = modelName;
  }
}
