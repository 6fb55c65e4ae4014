package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
@Keep
data class AlertCountDataModel(
    @field:JsonField("id") val id: Long? = null,
    @field:JsonField("name") val name: String? = null,
    @field:JsonField("count") val count: Long? = null
)
