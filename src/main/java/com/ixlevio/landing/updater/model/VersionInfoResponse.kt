package com.ixlevio.landing.updater.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionInfoResponse(
    @SerializedName("update_available") var updateAvailable: Boolean = false,
    @SerializedName("force_update") var forceUpdate: Boolean = false,
    @SerializedName("next_version") var nextVersion: Int = -1,
    @SerializedName("app_link") var appLink: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (updateAvailable) 1 else 0)
        parcel.writeInt(if (forceUpdate) 1 else 0)
        parcel.writeInt(nextVersion)
        parcel.writeString(appLink)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VersionInfoResponse> {
        override fun createFromParcel(parcel: Parcel): VersionInfoResponse = VersionInfoResponse(parcel)

        override fun newArray(size: Int): Array<VersionInfoResponse?> = arrayOfNulls(size)
    }
}
