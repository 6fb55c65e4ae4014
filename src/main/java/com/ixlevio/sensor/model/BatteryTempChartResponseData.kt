/*
 * Wraps a list of BatteryTempChartData so the whole series is parcelled in one call.
 * writeTypedList stores each element through its own writeToParcel, and the Parcel constructor
 * rebuilds them with BatteryTempChartData's CREATOR.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class BatteryTempChartResponseData(
    val list : ArrayList<BatteryTempChartData>

) : Parcelable{

    /**
     * createTypedArrayList returns null for a null list marker, and the !! turns that into a
     * thrown exception.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(BatteryTempChartData)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatteryTempChartResponseData> {
        override fun createFromParcel(parcel: Parcel): BatteryTempChartResponseData {
            return BatteryTempChartResponseData(parcel)
        }

        override fun newArray(size: Int): Array<BatteryTempChartResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
