/*
 * Holds one sensor's latest reading as Gson parses it: id, display name, value with unit, status
 * and last-received timestamp. It is Parcelable so it can travel between Android components, which
 * means the parcel constructor and writeToParcel must keep the same field order.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class SelbeVia(
    @SerializedName("sensor_id")
    val sensorId: Long? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("value")
    val value: Double? = null,
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("current_status")
    val currentSensorStatus: String? = null,
    @SerializedName("last_data_rcvd_ts")
    val lastDataReceivedAt: Long? = null
) : Parcelable {
    /**
     * Nullable numbers go through readValue and a safe cast, so a null written by writeValue comes
     * back as null rather than zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    /**
     * Writes the same six fields in the same order the parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(sensorId)
        parcel.writeString(displayName)
        parcel.writeValue(value)
        parcel.writeString(unit)
        parcel.writeString(currentSensorStatus)
        parcel.writeValue(lastDataReceivedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelbeVia> {
        override fun createFromParcel(parcel: Parcel): SelbeVia {
            return SelbeVia(parcel)
        }

        override fun newArray(size: Int): Array<SelbeVia?> {
            return arrayOfNulls(size)
        }
    }
}
