/*
 * Holds one vehicle's position and display data as read from JSON, with each field bound to its
 * JSON key through Gson's SerializedName. Coordinates are kept as the raw strings received, and
 * getLatLng turns them into a map LatLng on each call. The getters and setters only read and write
 * the fields, so nothing is checked when a value is set.
 */
package com.ixlevio.assetlocator.model;

import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.user.data.model.UnitModel;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;

import com.google.gson.annotations.SerializedName;

public final class VehicleLocation {
    public static final int $stable = 8;
    @SerializedName("icon_kind")
    private String icon_kind;

    /**
     * Starts as 0L when the object is built, so a missing id reads as 0 rather than null unless
     * the setter or the JSON assigns null.
     */
    @SerializedName("id")
    private Long vehicleId = 0L;


    @SerializedName("vehicle_number")
    private String vehicleNumber;


    @SerializedName("lat")
    private String lat;


    /**
     * The trailing underscore is needed because long is a Java keyword; the JSON key stays "long".
     */
    @SerializedName("long")
    private String long_;


    @SerializedName("orientation")
    private String orientation;


    @SerializedName("polyline_points")
    private String polylinePoints;


    @SerializedName("time")
    private Integer time;

    @SerializedName("distance_with_unit")
    private UnitModel distance;

    @SerializedName("icon_details")
    private VehicleIconDetail iconDetails;


    public final UnitModel getDistance() {
        return this.distance;
    }

    public final VehicleIconDetail getIconDetails() {
        return this.iconDetails;
    }

    public final String getIcon_kind() {
        return this.icon_kind;
    }

    public final String getLat() {
        return this.lat;
    }

    /**
     * Parses both strings on every call, so "12.5" and "77.25" give LatLng(12.5, 77.25). A null
     * string throws NullPointerException and a non-numeric one throws NumberFormatException, so
     * callers must have both coordinates set first.
     */
    public final LatLng getLatLng() {
        double lat = Double.parseDouble(this.lat);
        double lng = Double.parseDouble(this.long_);
        return new LatLng(lat, lng);
    }

    public final String getLong() {
        return this.long_;
    }

    public final String getOrientation() {
        return this.orientation;
    }

    public final String getPolylinePoints() {
        return this.polylinePoints;
    }

    public final Integer getTime() {
        return this.time;
    }

    public final Long getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setDistance(UnitModel unitModel) {
        this.distance = unitModel;
    }

    public final void setIconDetails(VehicleIconDetail vehicleIconDetail) {
        this.iconDetails = vehicleIconDetail;
    }

    public final void setLat(String str) {
        this.lat = str;
    }

    public final void setLong(String str) {
        this.long_ = str;
    }

    public final void setOrientation(String str) {
        this.orientation = str;
    }

    public final void setPolylinePoints(String str) {
        this.polylinePoints = str;
    }

    public final void setTime(Integer num) {
        this.time = num;
    }

    public final void setVehicleId(Long l) {
        this.vehicleId = l;
    }

    public final void setVehicleNumber(String str) {
        this.vehicleNumber = str;
    }
}
