/*
 * One bar of a battery-level graph: power in kilowatts, a time label and a mutable bar color, made
 * Parcelable for passing between Android components.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EvBatteryLevelGraphData(
    val kilowatts: Double? = null,
    val time: String? = null,
    var barColor: Int = 0
) : Parcelable {
    /**
     * Read order must mirror writeToParcel: kilowatts, time, then barColor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null kilowatts distinct from 0.0; barColor is a plain Int, so
        // writeInt suffices.
        parcel.writeValue(kilowatts)
        parcel.writeString(time)
        parcel.writeInt(barColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvBatteryLevelGraphData> {
        override fun createFromParcel(parcel: Parcel): EvBatteryLevelGraphData {
            return EvBatteryLevelGraphData(parcel)
        }

        override fun newArray(size: Int): Array<EvBatteryLevelGraphData?> {
            return arrayOfNulls(size)
        }
    }


}
