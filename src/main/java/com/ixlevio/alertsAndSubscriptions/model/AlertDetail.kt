package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import app.cache.CacheEntry
import com.google.gson.annotations.SerializedName as c_2

/**
 * Shrinkers must keep this class. All fields are nullable.
 */
@Keep
data class AlertDetail(
    @c_2("id")
    val id: Int? = null,

    @c_2("comments_count")
    var commentCount: Int? = null,

    @c_2("data")
    val alertDataList: List<AlertData>? = null,

    @c_2("alert_class")
    val alertClass: String? = null,

    @c_2("vehicle_id")
    val vehicleId: Long? = null,

    @c_2("supports_vt")
    val supportVt: Boolean? = null,

    @c_2("alert_creation_reason")
    val alertCreationReason: AlertCreationReason? = null
) : CacheEntry() {
    /**
     * A null id becomes the string "null", so id-less details share one cache key.
     */
    override fun getUniqueId(): String? = id.toString()
}
