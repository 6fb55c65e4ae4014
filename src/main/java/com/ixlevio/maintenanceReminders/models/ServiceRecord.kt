/*
 * Holds one service record's id, odometer reading with its unit, and service time. Gson fills it
 * from JSON keys, and it passes between Android components as a Parcelable.
 */
package com.ixlevio.maintenanceReminders.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class ServiceRecord(
    @SerializedName("id")
    var id                                   : Int?,
    @SerializedName("odometer_reading")
    var odometerReading                      : Long?,
    @SerializedName("unit")
    var odometerUnit                         : String?,
    @SerializedName("serviced_on")
    var serviceDate                          : Long?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. readValue restores nulls,
     * and as? turns a value of any other type into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    /**
     * writeValue tags each value with its type, so null ids, readings and dates survive the round
     * trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(odometerReading)
        parcel.writeString(odometerUnit)
        parcel.writeValue(serviceDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceRecord> {
        override fun createFromParcel(parcel: Parcel): ServiceRecord {
            return ServiceRecord(parcel)
        }

        override fun newArray(size: Int): Array<ServiceRecord?> {
            return arrayOfNulls(size)
        }
    }

}
