/*
 * Holds one reminder's trigger settings, read from JSON by Gson and passed between Android
 * components as a Parcelable. Every field is nullable, so the parcel constructor and writeToParcel
 * use readValue and writeValue, which carry nulls through. Both must handle the seven fields in
 * the same order, or values land in the wrong properties.
 */
package com.ixlevio.maintenanceReminders.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class ReminderConditions(
    @SerializedName("id")
    var reminderId: Long?,
    @SerializedName("kind")
    var kind: Int?,
    @SerializedName("alert_value")
    var value: Long?,
    @SerializedName("alert_unit")
    var unit: Int?,
    @SerializedName("alert_advance_value")
    var valueInAdvance: Long?,
    @SerializedName("alert_advance_unit")
    var unitInAdvance: Int?,
    @SerializedName("elapsed_diff")
    var elapsedDiff: Long?
) : Parcelable {
    /**
     * The as? casts turn a null entry, or one of an unexpected type, into null instead of
     * throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(reminderId)
        parcel.writeValue(kind)
        parcel.writeValue(value)
        parcel.writeValue(unit)
        parcel.writeValue(valueInAdvance)
        parcel.writeValue(unitInAdvance)
        parcel.writeValue(elapsedDiff)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds the static creator it needs to rebuild
     * instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReminderConditions> {
        override fun createFromParcel(parcel: Parcel): ReminderConditions {
            return ReminderConditions(parcel)
        }

        override fun newArray(size: Int): Array<ReminderConditions?> {
            // Parcel calls this for typed arrays, and every slot starts as null.
            return arrayOfNulls(size)
        }
    }
}
