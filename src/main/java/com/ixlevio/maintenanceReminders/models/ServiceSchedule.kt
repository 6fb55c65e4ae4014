/*
 * Describes a recurring or one-off service schedule for a truck, with its task ids, condition
 * groups, notifications and active flag, mapped from JSON by Gson through the annotated names.
 * Every field defaults to null, so a schedule can be built empty and filled in later.
 */
package com.ixlevio.maintenanceReminders.models

import app.notifications2.Notification2
import com.google.gson.annotations.SerializedName

data class ServiceSchedule(
    @field:SerializedName("id")
    var id: Int? = null,
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("truck_id")
    var truckId: Long? = null,
    @field:SerializedName("task_ids")
    var taskIds: ArrayList<Int>? = null,
    @field:SerializedName("recurring")
    var recurring: Boolean? = null,
    @field:SerializedName("start_date")
    var startDate: Long? = null,
    @field:SerializedName("conditions")
    var conditions: ArrayList<ScheduleConditionsGroup>? = null,
    @field:SerializedName("notifications")
    var notifications: ArrayList<Notification2>? = null,
    @field:SerializedName("active")
    var isActive: Boolean? = null

) {
    companion object {
        /**
         * These hold the same strings as the schedule_id and truck_id serialized names.
         */
        const val SCHEDULE_ID = "schedule_id"
        const val TRUCK_ID = "truck_id"
    }
}
