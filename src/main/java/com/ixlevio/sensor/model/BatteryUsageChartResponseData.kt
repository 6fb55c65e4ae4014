/*
 * Wraps a list of BatteryUsageChartData so the whole series is parcelled at once. writeTypedList
 * writes each element through its own writeToParcel, and the Parcel constructor rebuilds them with
 * BatteryUsageChartData's CREATOR.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class BatteryUsageChartResponseData(
    val list : ArrayList<BatteryUsageChartData>

) : Parcelable{

    /**
     * The !! throws if createTypedArrayList returns null for a null list marker.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(BatteryUsageChartData)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatteryUsageChartResponseData> {
        override fun createFromParcel(parcel: Parcel): BatteryUsageChartResponseData {
            return BatteryUsageChartResponseData(parcel)
        }

        override fun newArray(size: Int): Array<BatteryUsageChartResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
