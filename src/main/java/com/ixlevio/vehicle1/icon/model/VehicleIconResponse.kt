/*
 * Holds a Gson-mapped success flag and list of icon details, and makes the response Parcelable:
 * the secondary constructor rebuilds it from a Parcel, and CREATOR gives the Android framework
 * access to that constructor.
 */
package com.ixlevio.vehicle1.icon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VehicleIconResponse(
    @SerializedName("success")
    var isSuccess: Boolean? = null,

    @SerializedName("data")
    var data: List<VehicleIconDetail?>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.createTypedArrayList(VehicleIconDetail.CREATOR)
    )

    /**
     * Writes the flag before the list, the same order the Parcel constructor reads them, so
     * changing the order on only one side would misread the data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isSuccess)
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleIconResponse> {
        override fun createFromParcel(parcel: Parcel): VehicleIconResponse {
            return VehicleIconResponse(parcel)
        }

        override fun newArray(size: Int): Array<VehicleIconResponse?> {
            return arrayOfNulls(size)
        }
    }
}
