/*
 * Carries a movement type and timeline start and end times, parsed by Gson from the keys "type",
 * "st" and "et", and passed between Android components as a Parcelable.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class MovementStatus(
    @SerializedName("type") val type: Int? = null,
    @SerializedName("st") val timelineStartTime: Long? = null,
    @SerializedName("et") val timelineEndTime: Long? = null
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; each safe cast turns a null or
     * mismatched value into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    /**
     * writeValue records each value's type along with it, so a null field comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(type)
        parcel.writeValue(timelineStartTime)
        parcel.writeValue(timelineEndTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MovementStatus> {
        override fun createFromParcel(parcel: Parcel): MovementStatus {
            return MovementStatus(parcel)
        }

        override fun newArray(size: Int): Array<MovementStatus?> {
            return arrayOfNulls(size)
        }
    }
}
