/*
 * Gson-mapped group of schedule conditions: nullable status and group numbers, plus the
 * ScheduleCondition list from JSON "values".
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ScheduleConditionsGroup(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("group") var group: Int? = null,
    @SerializedName("values") var values: ArrayList<ScheduleCondition>? = null
)
