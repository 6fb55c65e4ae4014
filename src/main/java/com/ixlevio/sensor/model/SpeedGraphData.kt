/*
 * A single speed sample with its time, unit and "end_time" string, read from JSON by Gson and
 * passed between Android components as a Parcelable.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class SpeedGraphData(
    val speed: Double?=null,
    val time: Long?=null,
    val unit: String?=null,
    @SerializedName("end_time")
    val endTime:String?=null
):Parcelable{
    /**
     * Reads the fields in the same order that writeToParcel writes them. Changing one order
     * without the other would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * writeValue stores a type tag with each number, so a null speed or time comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(speed)
        parcel.writeValue(time)
        parcel.writeString(unit)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SpeedGraphData> {
        override fun createFromParcel(parcel: Parcel): SpeedGraphData {
            return SpeedGraphData(parcel)
        }

        override fun newArray(size: Int): Array<SpeedGraphData?> {
            return arrayOfNulls(size)
        }
    }
}
