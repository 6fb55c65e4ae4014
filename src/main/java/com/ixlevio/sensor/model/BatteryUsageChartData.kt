/*
 * Holds one dated usage record that Gson fills from the energy, distance and charge keys, each
 * value with its unit. getValuesForBattery flattens three of these values into a float array. The
 * Parcel constructor and writeToParcel move all five fields in the same order.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class BatteryUsageChartData(
    @SerializedName("date")
    val date: String? = null,

    @SerializedName("energy_consumed")
    val energyConsumed: EvGraphValueUnitClass? = null,


    @SerializedName("distance")
    val distance: EvGraphValueUnitClass? = null,

    @SerializedName("normal_charge")
    val normalCharge: EvGraphValueUnitClass? = null,

    @SerializedName("fast_charge")
    val fastCharge: EvGraphValueUnitClass? = null
) : Parcelable {
    /**
     * Reads date, energyConsumed, distance, normalCharge and fastCharge in the order writeToParcel
     * writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(EvGraphValueUnitClass::class.java.classLoader),
        parcel.readParcelable(EvGraphValueUnitClass::class.java.classLoader),
        parcel.readParcelable(EvGraphValueUnitClass::class.java.classLoader),
        parcel.readParcelable(EvGraphValueUnitClass::class.java.classLoader)
    ) {
    }


    /**
     * Returns three values in a fixed order: energy consumed, normal charge, fast charge. Distance
     * is left out, and a null field becomes 0. For example, energyConsumed 12.5 with both charges
     * null gives [12.5, 0, 0].
     */
    fun getValuesForBattery(): FloatArray {
        return mutableListOf<Float>().apply {
            add(energyConsumed?.value ?: 0F)
            add(normalCharge?.value ?: 0F)
            add(fastCharge?.value ?: 0F)
        }.toFloatArray()
    }


    /**
     * This write order must match the Parcel constructor's read order, so a new field has to be
     * added to both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeParcelable(energyConsumed, flags)
        parcel.writeParcelable(distance, flags)
        parcel.writeParcelable(normalCharge, flags)
        parcel.writeParcelable(fastCharge, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatteryUsageChartData> {
        override fun createFromParcel(parcel: Parcel): BatteryUsageChartData {
            return BatteryUsageChartData(parcel)
        }

        override fun newArray(size: Int): Array<BatteryUsageChartData?> {
            return arrayOfNulls(size)
        }
    }
}
