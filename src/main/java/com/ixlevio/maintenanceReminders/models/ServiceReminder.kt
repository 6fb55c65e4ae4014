/*
 * Holds one service reminder that Gson maps from JSON by the annotated names, stores it in a cache
 * keyed by its id, and passes it between Android components as a Parcelable. writeToParcel writes
 * the ten fields and the Parcel constructor reads them back. Both must keep the same field order
 * and the same read and write calls, or values land in the wrong fields or reading fails.
 */
package com.ixlevio.maintenanceReminders.models

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheEntry
import com.google.gson.annotations.SerializedName

data class ServiceReminder(
    @field:SerializedName("id")
    var id: Int?,

    @field:SerializedName("title")
    var title: String?,

    @field:SerializedName("truck_id")
    var truckId: Int?,

    @field:SerializedName("task_ids")
    var serviceTaskIds: List<Int>?,

    @field:SerializedName("status")
    var status: Int?,

    @field:SerializedName("overdue_caused_by")
    var overdueCausedKind: Int?,

    @field:SerializedName("reminder_conditions")
    var conditions: List<ReminderConditions>?,

    @field:SerializedName("service_record")
    var serviceRecord: ServiceRecord?,

    @field:SerializedName("schedule_id")
    var serviceScheduleId: Int?,

    @field:SerializedName("overdue_at")
    var originalServiceDate: Long?,

): CacheEntry(), Parcelable {
    /**
     * A null id gives the key "null", so all reminders without an id share one cache key.
     */
    override fun getUniqueId(): String {
        return id.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each boxed value with its type, so a null Int or Long comes back as null
        // rather than zero.
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeValue(truckId)
        // A null list is written as length -1, which createIntArray turns back into null.
        parcel.writeIntArray(serviceTaskIds?.toIntArray())
        parcel.writeValue(status)
        parcel.writeValue(overdueCausedKind)
        parcel.writeTypedList(conditions)
        parcel.writeParcelable(serviceRecord, flags)
        parcel.writeValue(serviceScheduleId)
        parcel.writeValue(originalServiceDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so the Android framework can find it when rebuilding reminders from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ServiceReminder> {
        override fun createFromParcel(parcel: Parcel): ServiceReminder {
            return ServiceReminder(parcel)
        }

        override fun newArray(size: Int): Array<ServiceReminder?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. The as? casts leave a field null
     * when readValue returns null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createIntArray()?.toList(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(ReminderConditions.CREATOR),
        parcel.readParcelable(ServiceRecord::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long
    )
}
