/*
 * Models one timestamped sample under the short JSON keys "t", "v", "l" and "s": a value, plus an
 * optional location and speed. The Parcelable form carries only timestamp and value. An instance
 * rebuilt from a Parcel therefore equals the original only when its location and speed were null.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class SensorValue(
    @SerializedName("t") val timeStamp: Long? = null,
    @SerializedName("v") val value: Float? = null,
    @SerializedName("l") val location: AlertLocationModel? = null,
    @SerializedName("s") val speed: Float? = null
) : Parcelable {
    // Only the timestamp and value travel through a Parcel; location and speed fall back to null.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Float::class.java.classLoader) as? Float
    ) {
    }

    /**
     * Must write in the same order the Parcel constructor reads, which is timestamp first and then
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(timeStamp)
        parcel.writeValue(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SensorValue> {
        override fun createFromParcel(parcel: Parcel): SensorValue {
            return SensorValue(parcel)
        }

        override fun newArray(size: Int): Array<SensorValue?> {
            return arrayOfNulls(size)
        }
    }
}
