package com.ixlevio.user.geofence.model;

import json.JsonField;

/**
 * One corner point of a geofence bounding box, kept as strings. The JSON key "long" maps to lng.
 */
public final class BoundingBox {
    public static final int $stable = 8;
    @JsonField("lat")
    private String lat;
    @JsonField("long")
    private String lng;

    public final String getLat() {
        return lat;
    }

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
