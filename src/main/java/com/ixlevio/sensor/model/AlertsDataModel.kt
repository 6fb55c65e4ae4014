/*
 * Describes one alert record mapped by Gson from short JSON keys: a numeric value with its unit,
 * start, end and single timestamps, and up to three locations. Values travel through a Parcel
 * field by field, and each nested location is handled by AlertLocationModel's own writeToParcel
 * and CREATOR.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class AlertsDataModel(

    @SerializedName("v")
    val value: Float? = null,
    @SerializedName("u")
    val unit: String? = null,
    @SerializedName("st")
    val startTime: Long? = null,
    @SerializedName("et")
    val endTime: Long? = null,
    @SerializedName("t")
    val timeStamp: Long? = null,
    @SerializedName("sl")
    val startLocation: AlertLocationModel? = null,
    @SerializedName("el")
    val endLocation: AlertLocationModel? = null,
    @SerializedName("l")
    val eventLocation: AlertLocationModel? = null
) : Parcelable {
    /**
     * Each of the eight slots must sit at the same position as in writeToParcel. writeValue and
     * readValue carry nulls for the boxed numbers, and as? turns a slot of another type into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readParcelable(AlertLocationModel::class.java.classLoader),
        parcel.readParcelable(AlertLocationModel::class.java.classLoader),
        parcel.readParcelable(AlertLocationModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(value)
        parcel.writeString(unit)
        parcel.writeValue(startTime)
        parcel.writeValue(endTime)
        parcel.writeValue(timeStamp)
        // writeParcelable also records null locations, so readParcelable gives back null for them.
        parcel.writeParcelable(startLocation, flags)
        parcel.writeParcelable(endLocation, flags)
        parcel.writeParcelable(eventLocation, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlertsDataModel> {
        override fun createFromParcel(parcel: Parcel): AlertsDataModel {
            return AlertsDataModel(parcel)
        }

        override fun newArray(size: Int): Array<AlertsDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
