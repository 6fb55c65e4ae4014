/*
 * Wraps a fuel statistics response, a success flag plus graph data, that Gson parses and that is
 * Parcelable so it can pass through Android bundles.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FuelStatisticResponseData(
    @SerializedName("success")
    val isSuccess: Boolean? = null,

    @SerializedName("data")
    val data: FuelGraphDataModel? = null

) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; readValue keeps a missing success
     * flag as null instead of false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(FuelGraphDataModel::class.java.classLoader)
    )

    /**
     * Write order must match the parcel constructor, since reordering these calls would restore
     * the values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isSuccess)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelStatisticResponseData> {
        override fun createFromParcel(parcel: Parcel): FuelStatisticResponseData {
            return FuelStatisticResponseData(parcel)
        }

        override fun newArray(size: Int): Array<FuelStatisticResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
