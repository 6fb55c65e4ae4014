package com.ixlevio.valraVex.models

import com.google.gson.annotations.SerializedName

/**
 * When a reminder fires: kind is a ValraVexConditionKindEnum value, value the number of days.
 * isDestroy asks the server to drop a saved condition; isCurrentlyValid is screen state only.
 */
data class ValraVexCondition(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("kind") var kind: Int? = null,
    @SerializedName("days_offset_due_date") var daysOffsetDueDate: Int? = null,
    @SerializedName("value") var value: Int? = null,
    @SerializedName("_destroy") var isDestroy: Boolean? = null,
    @Transient var isCurrentlyValid: Boolean? = null
)
