package com.ixlevio.maintenanceReminders.models

import app.notifications2.Notification2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so an instance can be built with no arguments and then filled in.
 */
data class ServiceSchedule(
    @field:c_2("id")
    var id: Int? = null,
    @field:c_2("title")
    var title: String? = null,
    @field:c_2("truck_id")
    var truckId: Long? = null,
    @field:c_2("task_ids")
    var taskIds: ArrayList<Int>? = null,
    @field:c_2("recurring")
    var recurring: Boolean? = null,
    @field:c_2("start_date")
    var startDate: Long? = null,
    @field:c_2("conditions")
    var conditions: ArrayList<ScheduleConditionsGroup>? = null,
    @field:c_2("notifications")
    var notifications: ArrayList<Notification2>? = null,
    @field:c_2("active")
    var isActive: Boolean? = null

) {
    /**
     * These keys are the same strings as the serialized schedule_id and truck_id fields.
     */
    companion object {
        const val SCHEDULE_ID = "schedule_id"
        const val TRUCK_ID = "truck_id"
    }
}
