/*
 * Holds a latitude, longitude and address that Gson fills from the JSON keys lat, long and
 * address, and that can be passed between Android components as a Parcelable. The parcel
 * constructor reads the fields in the same order that writeToParcel writes them, so the two must
 * change together.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class AlertLocationModel(

    @SerializedName("lat")
    var lat: Double? = null,
    @SerializedName("long")
    var lng: Double? = null,
    @SerializedName("address")
    var address: String? = null
) : Parcelable {
    /**
     * writeValue and readValue carry nulls for the boxed coordinates, and as? turns a null slot or
     * one of another type into null, so missing coordinates come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlertLocationModel> {
        override fun createFromParcel(parcel: Parcel): AlertLocationModel {
            return AlertLocationModel(parcel)
        }

        override fun newArray(size: Int): Array<AlertLocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
