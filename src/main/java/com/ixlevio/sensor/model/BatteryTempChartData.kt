/*
 * Holds one dated temperature point that Gson fills from the "date" and "temperature" keys, and
 * lets it be written to an Android Parcel. The Parcel constructor reads the fields back in the
 * order that writeToParcel writes them, and CREATOR builds instances from a parcel.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class BatteryTempChartData(
    @SerializedName("date")
    val date: String? = null,

    @SerializedName("temperature")
    val temp: EvGraphValueUnitClass? = null
) : Parcelable {
    /**
     * Reads date and then temp, the same order as writeToParcel; a mismatch would misread the
     * parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(EvGraphValueUnitClass::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeParcelable(temp, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatteryTempChartData> {
        override fun createFromParcel(parcel: Parcel): BatteryTempChartData {
            return BatteryTempChartData(parcel)
        }

        override fun newArray(size: Int): Array<BatteryTempChartData?> {
            return arrayOfNulls(size)
        }
    }
}
