/*
 * Geofence record that Gson reads from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel writes id, name, lat, lng, radius and updatedAt, then a LatLng built
 * by getLatLng. The Parcel constructor reads the values back in that same order. The bounding-box
 * list is never written, so a copy rebuilt from a parcel has it null. Coordinates are kept as
 * strings and are only parsed into numbers when getLatLng is called.
 */
package com.ixlevio.user.geofence.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class Geofence implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    @SerializedName("bounding_box")
    private List<BoundingBox> boundingBox;
    @SerializedName("id")
    private Integer id;
    @SerializedName("lat")
    private String lat;
    @SerializedName("long")
    private String lng;
    @SerializedName("name")
    private String name;
    @SerializedName("radius")
    private Integer radius;
    @SerializedName("updated_at")
    private Long updatedAt;
    /**
     * Used by the Android framework to rebuild instances from a parcel through the protected
     * Parcel constructor, and to allocate arrays of them.
     */
    public static final Parcelable.Creator<Geofence> CREATOR = new CreatorProvider();

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    private static final class CreatorProvider implements Creator<Geofence> {
        @Override
        public Geofence createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return new Geofence(in);
        }

        @Override
        public Geofence[] newArray(int size) {
            return new Geofence[size];
        }
    }

    @Override
    public int describeContents() {
        // 0 because none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * value onto the wrong field.
     */
    protected Geofence(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "in");
        id = in.readInt();
        name = in.readString();
        lat = in.readString();
        lng = in.readString();
        radius = in.readInt();
        updatedAt = in.readLong();
        // Consumes the trailing LatLng so the whole parcel entry is read; the value is dropped
        // because lat and lng already hold it.
        in.readParcelable(LatLng.class.getClassLoader());
    }

    public final List<BoundingBox> getBoundingBox$app_whitelabelRelease() {
        return boundingBox;
    }

    public final Integer getId$app_whitelabelRelease() {
        return id;
    }

    public final String getLat$app_whitelabelRelease() {
        return lat;
    }

    /**
     * Parses both strings with Double.valueOf; for example, lat "12.5" and lng "77.25" give
     * LatLng(12.5, 77.25). Throws NullPointerException if either is null and NumberFormatException
     * if either is not numeric.
     */
    public final LatLng getLatLng() {
        String latValue = lat;
        Intrinsics.checkNotNull(latValue);
        double latitude = Double.valueOf(latValue).doubleValue();
        String lngValue = lng;
        Intrinsics.checkNotNull(lngValue);
        return new LatLng(latitude, Double.valueOf(lngValue).doubleValue());
    }

    public final String getLng$app_whitelabelRelease() {
        return lng;
    }

    /**
     * Reads the same lng field as getLng$app_whitelabelRelease; setLong likewise writes it.
     */
    public final String getLong() {
        return lng;
    }

    public final String getName$app_whitelabelRelease() {
        return name;
    }

    public final Integer getRadius$app_whitelabelRelease() {
        return radius;
    }

    public final Long getUpdatedAt$app_whitelabelRelease() {
        return updatedAt;
    }

    public final void setBoundingBox$app_whitelabelRelease(List<BoundingBox> boundingBox) {
        this.boundingBox = boundingBox;
    }

    public final void setId$app_whitelabelRelease(Integer id) {
        this.id = id;
    }

    public final void setLat$app_whitelabelRelease(String lat) {
        this.lat = lat;
    }

    public final void setLng$app_whitelabelRelease(String lng) {
        this.lng = lng;
    }

    public final void setLong(String lng) {
        this.lng = lng;
    }

    public final void setName$app_whitelabelRelease(String name) {
        this.name = name;
    }

    public final void setRadius$app_whitelabelRelease(Integer radius) {
        this.radius = radius;
    }

    public final void setUpdatedAt$app_whitelabelRelease(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // id, radius and updatedAt must be non-null here: each is checked and then unboxed for the
        // primitive write.
        Integer idValue = id;
        Intrinsics.checkNotNull(idValue);
        parcel.writeInt(idValue);
        parcel.writeString(name);
        parcel.writeString(lat);
        parcel.writeString(lng);
        Integer radiusValue = radius;
        Intrinsics.checkNotNull(radiusValue);
        parcel.writeInt(radiusValue);
        Long updatedAtValue = updatedAt;
        Intrinsics.checkNotNull(updatedAtValue);
        parcel.writeLong(updatedAtValue);
        // Calls getLatLng, so lat and lng must also be non-null numeric strings, or the whole
        // write throws.
        parcel.writeParcelable(getLatLng(), flags);
    }
}
