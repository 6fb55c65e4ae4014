/*
 * Holds an optional float value and unit and makes them Parcelable, writing both fields in a fixed
 * order that the Parcel constructor reads back in the same order.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable

data class EvGraphValueUnitClass(
    val value: Float? = null,
    val unit: String? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag, so a null value survives; changing this write order would
        // break the constructor's reads.
        parcel.writeValue(value)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvGraphValueUnitClass> {
        override fun createFromParcel(parcel: Parcel): EvGraphValueUnitClass {
            return EvGraphValueUnitClass(parcel)
        }

        override fun newArray(size: Int): Array<EvGraphValueUnitClass?> {
            return arrayOfNulls(size)
        }
    }
}
