/*
 * Groups three lists of alert records that Gson reads from the JSON keys 9, 10 and 11, and writes
 * them into a Parcel for passing between Android components. Each list is written and read as a
 * typed list, in a fixed order.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class Alerts(

    @SerializedName("9")
    val ignitionOffAlert: List<AlertsDataModel>? = null,
    @SerializedName("10")
    val refuelingAlert: List<AlertsDataModel>? = null,
    @SerializedName("11")
    val possibleFuelTheftAlert: List<AlertsDataModel>? = null
) : Parcelable {
    /**
     * Reads the three lists in the order writeToParcel writes them, using AlertsDataModel.CREATOR
     * for each element; a list written as null comes back as null rather than as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(AlertsDataModel.CREATOR),
        parcel.createTypedArrayList(AlertsDataModel.CREATOR),
        parcel.createTypedArrayList(AlertsDataModel.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(ignitionOffAlert)
        parcel.writeTypedList(refuelingAlert)
        parcel.writeTypedList(possibleFuelTheftAlert)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Alerts> {
        override fun createFromParcel(parcel: Parcel): Alerts {
            return Alerts(parcel)
        }

        override fun newArray(size: Int): Array<Alerts?> {
            return arrayOfNulls(size)
        }
    }
}
