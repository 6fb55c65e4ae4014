package com.ixlevio.vehicle1.eta.model;

import com.ixlevio.user.data.model.UnitModel;

import q6.c_2;

/**
 * All three fields are reference types, so any of them may be null when a value is absent; callers
 * must check before unboxing eta.
 */
public final class ETAResponse {
    public static final int $stable = 8;

    @c_2("distance_with_unit")
    private UnitModel distance;

    @c_2("eta")
    private Integer eta;

    @c_2("polyline_points")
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
