/*
 * Vehicle icon settings that act as both a cache entry and a Parcelable. The secondary constructor
 * must read exactly the types and order that writeToParcel writes, and CREATOR rebuilds objects
 * through it.
 */
package com.ixlevio.vehicle1.icon.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheEntry
import com.google.gson.annotations.SerializedName
data class VehicleIconDetail(
    @SerializedName("icon_kind") var iconKind: String? = null,
    @SerializedName("vehicle_icon_id") var vehicleIconId: Int? = null,
    @SerializedName("is_custom") var isCustom: Boolean = false,
    @SerializedName("service_url") var serviceUrl: String? = null,
    @SerializedName("movement_state_icon_urls") var movementStatusIcon: MovementStatusIcon? = null
) : CacheEntry(), Parcelable {
    /**
     * The safe casts with as? give null when the written value was null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readValue(MovementStatusIcon::class.java.classLoader) as? MovementStatusIcon
    ) {
    }

    /**
     * The cache key is serviceUrl, or an empty string when it is null.
     */
    override fun getUniqueId() = serviceUrl ?: ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconKind)
        parcel.writeValue(vehicleIconId)
        // The Boolean is stored as one byte; any nonzero byte reads back as true.
        parcel.writeByte(if (isCustom) 1 else 0)
        parcel.writeString(serviceUrl)
        parcel.writeValue(movementStatusIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleIconDetail> {
        override fun createFromParcel(parcel: Parcel): VehicleIconDetail {
            return VehicleIconDetail(parcel)
        }

        override fun newArray(size: Int): Array<VehicleIconDetail?> {
            return arrayOfNulls(size)
        }
    }
}
