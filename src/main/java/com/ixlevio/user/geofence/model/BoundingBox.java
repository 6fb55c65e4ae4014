/*
 * Gson-mapped holder for one bounding-box point, keeping latitude and longitude as strings under
 * the JSON keys "lat" and "long".
 */
package com.ixlevio.user.geofence.model;

import com.google.gson.annotations.SerializedName;

public final class BoundingBox {
    public static final int $stable = 8;
    @SerializedName("lat")
    private String lat;
    @SerializedName("long")
    private String lng;

    public final String getLat() {
        return lat;
    }

    /**
     * Returns the lng field, named after its JSON key "long".
     */
    public final String getLong() {
        return lng;
    }

    public final void setLat(String lat) {
        this.lat = lat;
    }

    public final void setLong(String lng) {
        this.lng = lng;
    }
}
