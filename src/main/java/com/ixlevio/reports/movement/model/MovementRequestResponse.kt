/*
 * Holds one trip of a movement report as Gson maps it from JSON: start and end times, coordinates
 * kept as strings, distance with its unit, and addresses. Gson skips the @Transient fields, so
 * they stay at their defaults until app code fills them for display and list selection.
 */
package com.ixlevio.reports.movement.model

import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName
data class MovementRequestResponse(
    @SerializedName("trip_start_time")
    var tripStartTs: Long = 0,

    @SerializedName("trip_end_time")
    var tripEndTs: Long = 0,

    @SerializedName("start_point_lat")
    var startLatitude: String? = null,

    @SerializedName("start_point_long")
    var startLongitude: String? = null,

    @SerializedName("end_point_lat")
    var endLatitude: String? = null,

    @SerializedName("end_point_long")
    var endLongitude: String? = null,

    @SerializedName("distance_with_unit")
    var distanceWithUnit: UnitModel? = null,

    @SerializedName("start_point_address")
    var startAddress: String? = null,

    @SerializedName("end_point_address")
    var endAddress: String? = null,

    @Transient
    var startTime: String? = null,

    @Transient
    var endTime: String? = null,

    @Transient
    var duration: String? = null,
) {
    /**
     * Selection state and list position are declared in the body rather than the constructor, so
     * they take no part in equals, hashCode, copy or toString.
     */
    @Transient
    var isSelected: Boolean = false

    @Transient
    var position: Int = 0
}
