/*
 * Request body for creating a geofence, serialized by Gson under the keys lat, long, name and
 * radius. The constructor copies the coordinates out of a map LatLng into boxed doubles, so Gson
 * writes them as numbers rather than strings.
 */
package com.ixlevio.user.geofence.model;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceBuilder {
    public static final int $stable = 8;
    @SerializedName("lat")
    private Double lat;
    @SerializedName("long")
    private Double lng;
    @SerializedName("name")
    private String name;
    @SerializedName("radius")
    private int radius;

    /**
     * latLng must be non-null. name may be null, and radius is stored as given with no range
     * check.
     */
    public GeofenceBuilder(String name, int radius, LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        this.name = name;
        this.radius = radius;
        // Unlike Geofence, which keeps its coordinates as strings, these stay numeric.
        lng = Double.valueOf(latLng.longitude);
        lat = Double.valueOf(latLng.latitude);
    }

    public final Double getLat() {
        return lat;
    }

    public final Double getLng() {
        return lng;
    }

    public final String getName() {
        return name;
    }

    public final int getRadius() {
        return radius;
    }

    public final void setLat(Double lat) {
        this.lat = lat;
    }

    public final void setLng(Double lng) {
        this.lng = lng;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRadius(int radius) {
        this.radius = radius;
    }
}
