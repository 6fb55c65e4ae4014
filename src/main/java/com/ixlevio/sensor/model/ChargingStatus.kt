/*
 * Charging type with optional start and end times, mapped from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ChargingStatus(
    @SerializedName("charging_type") val chargingType: String? = null,
    @SerializedName("start_time") val startTime: Long? = null,
    @SerializedName("end_time") val endTime: Long? = null
): Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; readValue restores either the
     * boxed Long or null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chargingType)
        // writeValue rather than writeLong, so a null time survives the round trip.
        parcel.writeValue(startTime)
        parcel.writeValue(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChargingStatus> {
        override fun createFromParcel(parcel: Parcel): ChargingStatus {
            return ChargingStatus(parcel)
        }

        override fun newArray(size: Int): Array<ChargingStatus?> {
            return arrayOfNulls(size)
        }
    }

}
