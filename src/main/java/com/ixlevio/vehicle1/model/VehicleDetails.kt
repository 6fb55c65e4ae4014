package com.ixlevio.vehicle1.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail

/** The vehicle as the icon screens use it: its shown number and its icon. */
data class VehicleDetails(
    @SerializedName("display_number") var displayNumber: String? = null,
    @SerializedName("icon_kind") var iconKind: String? = null,
    @SerializedName("icon_details") var iconDetails: VehicleIconDetail? = null
) : Parcelable {
    /** When the vehicle's device was installed, in epoch seconds (EV statistics compare ranges against it). */
    @SerializedName("device_installed_time") var deviceInstalledTime: Long? = null

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(VehicleIconDetail::class.java.classLoader)
    ) {
        deviceInstalledTime = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayNumber)
        parcel.writeString(iconKind)
        parcel.writeParcelable(iconDetails, flags)
        parcel.writeValue(deviceInstalledTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VehicleDetails> {
        override fun createFromParcel(parcel: Parcel): VehicleDetails = VehicleDetails(parcel)

        override fun newArray(size: Int): Array<VehicleDetails?> = arrayOfNulls(size)
    }
}
