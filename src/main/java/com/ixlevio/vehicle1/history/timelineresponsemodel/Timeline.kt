/*
 * Holds one timeline segment read from JSON: start and end timestamps, coordinates and addresses,
 * distance and movement status. Equality and hashing are hand-written over the same eight fields.
 * When Gson is set to require @Expose, subMotionStatus is neither read nor written.
 */
package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Timeline(
    @Expose @SerializedName("started_ts") var startedTs: Int? = null,
    @Expose @SerializedName("ended_ts") var endedTs: Int? = null,
    @Expose @SerializedName("end_coordinates") var endCoordinates: String? = null,
    @Expose @SerializedName("start_coordinates") var startCoordinates: String? = null,
    @Expose @SerializedName("distance") var distance: UnitModel? = null,
    @Expose @SerializedName("movement_status") var movementStatus: String? = null,
    @SerializedName("sub_status") var subMotionStatus: String? = null,
    @Expose @SerializedName("end_address") var endAddress: String? = null,
    @Expose @SerializedName("start_address") var startAddress: String? = null
) {
    // subMotionStatus takes no part in equality or hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and any object of another class before the cast
        // below.
        if (javaClass != other?.javaClass) return false
        other as Timeline
        if (startedTs != other.startedTs) return false
        if (endedTs != other.endedTs) return false
        if (endCoordinates != other.endCoordinates) return false
        if (startCoordinates != other.startCoordinates) return false
        if (distance != other.distance) return false
        if (movementStatus != other.movementStatus) return false
        if (endAddress != other.endAddress) return false
        if (startAddress != other.startAddress) return false
        return true
    }

    /**
     * Must combine exactly the fields that equals compares, so equal segments always hash alike; a
     * field added to one must be added to the other.
     */
    override fun hashCode(): Int {
        // Null timestamps count as 0. For example, startedTs 10 and endedTs null give 31 * 10 + 0
        // = 310 after the next line.
        var result = startedTs ?: 0
        result = 31 * result + (endedTs ?: 0)
        result = 31 * result + (endCoordinates?.hashCode() ?: 0)
        result = 31 * result + (startCoordinates?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (movementStatus?.hashCode() ?: 0)
        result = 31 * result + (endAddress?.hashCode() ?: 0)
        result = 31 * result + (startAddress?.hashCode() ?: 0)
        return result
    }
}
