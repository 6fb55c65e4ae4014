/*
 * Gson-mapped alert record, with its data list, class, vehicle and creation reason, that can also
 * be stored as a CacheEntry keyed by its numeric id.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import app.cache.CacheEntry
import com.google.gson.annotations.SerializedName

@Keep
data class AlertDetail(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("comments_count")
    var commentCount: Int? = null,

    @SerializedName("data")
    val alertDataList: List<AlertData>? = null,

    @SerializedName("alert_class")
    val alertClass: String? = null,

    @SerializedName("vehicle_id")
    val vehicleId: Long? = null,

    @SerializedName("supports_vt")
    val supportVt: Boolean? = null,

    @SerializedName("alert_creation_reason")
    val alertCreationReason: AlertCreationReason? = null
) : CacheEntry() {
    /**
     * Kotlin's nullable toString turns a missing id into the text "null" rather than null, so
     * every alert without an id returns the same key.
     */
    override fun getUniqueId(): String? = id.toString()
}
