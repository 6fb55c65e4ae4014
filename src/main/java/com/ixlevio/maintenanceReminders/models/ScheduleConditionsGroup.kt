package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName as c_2
import java.util.ArrayList

/**
 * Every field defaults to null, so a group with missing keys still constructs and leaves those
 * fields null.
 */
data class ScheduleConditionsGroup(
    @c_2("status") var status: Int? = null,
    @c_2("group") var group: Int? = null,
    @c_2("values") var values: ArrayList<ScheduleCondition>? = null
)
