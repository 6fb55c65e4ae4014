/*
 * Holds one ETA reply as Gson parses it: each @SerializedName key maps a JSON field onto a private
 * field, and plain getters and setters expose it.
 */
package com.ixlevio.vehicle1.eta.model;

import com.ixlevio.user.data.model.UnitModel;

import com.google.gson.annotations.SerializedName;

public final class ETAResponse {
    public static final int $stable = 8;

    @SerializedName("distance_with_unit")
    private UnitModel distance;

    /**
     * Boxed, so a reply without an "eta" key leaves the field null rather than 0.
     */
    @SerializedName("eta")
    private Integer eta;

    @SerializedName("polyline_points")
    private String polylinePoints;

    public final UnitModel getDistance() {
        return this.distance;
    }

    public final Integer getEta() {
        return this.eta;
    }

    public final String getPolylinePoints() {
        return this.polylinePoints;
    }

    public final void setDistance(UnitModel distance) {
        this.distance = distance;
    }

    public final void setEta(Integer eta) {
        this.eta = eta;
    }

    public final void setPolylinePoints(String polylinePoints) {
        this.polylinePoints = polylinePoints;
    }
}
