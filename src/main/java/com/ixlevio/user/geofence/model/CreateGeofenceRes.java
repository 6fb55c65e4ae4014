/*
 * Gson-mapped reply to a geofence creation call: the created geofence arrives under the JSON key
 * "polygon", next to a success flag.
 */
package com.ixlevio.user.geofence.model;

import com.google.gson.annotations.SerializedName;

public final class CreateGeofenceRes {
    public static final int $stable = 8;
    @SerializedName("polygon")
    private Geofence geofence;
    @SerializedName("success")
    private Boolean success = false;

    public final Geofence getGeofence() {
        return geofence;
    }

    public final Boolean getSuccess() {
        return success;
    }

    public final void setGeofence(Geofence geofence) {
        this.geofence = geofence;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }
}
