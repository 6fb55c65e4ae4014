/*
 * Mutable Gson-mapped point of a vehicle track, read from the JSON keys latitude, longitude,
 * orientation, speed_with_unit and time, and every field may be null. Coordinates stay as strings
 * with no parsing. CoordinateDetailsFragment.bindCoordinateInfo reads time and speed from it, and
 * the fragment multiplies time by 1000 to get milliseconds. equals and hashCode cover all five
 * fields, so two points are equal only when every field matches.
 */
package app.history;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ixlevio.user.data.model.UnitModel;

import com.google.gson.annotations.SerializedName;

public final class PolyLineData {
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("orientation")
    private Float orientation;
    @SerializedName("speed_with_unit")
    private UnitModel speed;
    @SerializedName("time")
    private Long time;

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    /**
     * Returns the same field as getLatitude, with no parsing or conversion; getLongitudeValue does
     * the same for longitude.
     */
    public final String getLatitudeValue() {
        return this.latitude;
    }

    public final String getLongitudeValue() {
        return this.longitude;
    }

    public final Float getOrientation() {
        return this.orientation;
    }

    public final UnitModel getSpeed() {
        return this.speed;
    }

    public final Long getTime() {
        return this.time;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final void setOrientation(Float orientation) {
        this.orientation = orientation;
    }

    public final void setSpeed(UnitModel speed) {
        this.speed = speed;
    }

    public final void setTime(Long time) {
        this.time = time;
    }

    /**
     * All-null instance; Gson can create objects through this no-argument constructor and then set
     * the fields it finds in the JSON.
     */
    public PolyLineData() {
        this(null, null, null, null, null);
    }

    public PolyLineData(String latitude, String longitude, Float orientation, UnitModel speed, Long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.orientation = orientation;
        this.speed = speed;
        this.time = time;
    }

    /**
     * Each mask bit nulls one argument: 1 latitude, 2 longitude, 4 orientation, 8 speed, 16 time.
     * For example, mask 5 keeps only longitude, speed and time. The DefaultConstructorMarker argument is ignored.
     */
    public PolyLineData(String latitude, String longitude, Float orientation, UnitModel speed, Long time, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : latitude, (mask & 2) != 0 ? null : longitude, (mask & 4) != 0 ? null : orientation,
                (mask & 8) != 0 ? null : speed, (mask & 16) != 0 ? null : time);
    }

    @Override
    public String toString() {
        String latitude = this.latitude;
        String longitude = this.longitude;
        Float orientation = this.orientation;
        UnitModel speed = this.speed;
        Long time = this.time;
        // The speed part comes from UnitModel's own toString.
        return "PolyLineData(latitude=" + latitude + ", longitude=" + longitude + ", orientation=" + orientation + ", speed=" + speed + ", time=" + time + ")";
    }

    @Override
    public int hashCode() {
        String text = this.latitude;
        // Each field's hash is added to the running sum, then the sum is multiplied by 31 before
        // the next field, with null counting as 0. For example, latitude "a" alone gives 97 * 31^4
        // = 89581537, and time 7 alone gives 7.
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.longitude;
        int withLongitude = (result + (text != null ? text.hashCode() : 0)) * 31;
        Float orientation = this.orientation;
        int withOrientation = (withLongitude + (orientation != null ? orientation.hashCode() : 0)) * 31;

        UnitModel speed = this.speed;
        int withSpeed = (withOrientation + (speed != null ? speed.hashCode() : 0)) * 31;
        Long time = this.time;
        return withSpeed + (time != null ? time.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // A null or non-PolyLineData argument returns false. All five fields must match under
            // Intrinsics.areEqual.
            if (other instanceof PolyLineData) {
                PolyLineData data = (PolyLineData) other;
                if (Intrinsics.areEqual(this.latitude, data.latitude) && Intrinsics.areEqual(this.longitude, data.longitude) && Intrinsics.areEqual((Object) this.orientation, data.orientation) && Intrinsics.areEqual(this.speed, data.speed) && Intrinsics.areEqual(this.time, data.time)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
