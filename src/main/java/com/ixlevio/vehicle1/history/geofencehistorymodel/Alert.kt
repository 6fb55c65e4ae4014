/*
 * Gson model for one history alert, holding timestamps, locations, a polygon, a raw JSON value and
 * optional fuel and diagnostic-code data. Equality and hashing are written by hand over the same
 * fifteen fields, so equal alerts always hash alike and can serve as set or map keys.
 * GeofenceHistory relies on this equality when it compares its alert lists.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

data class Alert(
    @Expose
    @SerializedName("event_time")
    var eventTime: Long? = null,
    @Expose
    @SerializedName("event_type")
    var eventType: String? = null,
    @Expose
    @SerializedName("location")
    var geofenceAlertLocation: Location? = null,
    @Expose
    @SerializedName("polygon")
    var polygon: Polygon? = null,
    @Expose
    @SerializedName("started_ts")
    var startedTS: Long? = null,
    @Expose
    @SerializedName("start_location")
    var startLocation: Location? = null,
    @Expose
    @SerializedName("end_location")
    var endLocation: Location? = null,
    @Expose
    @SerializedName("ended_ts")
    var endedTS: Long? = null,
    @Expose
    @SerializedName("value")
    var value: JsonElement? = null,
    @Expose
    @SerializedName("value_with_unit")
    var valueWithUnit: UnitModel? = null,
    @Expose
    @SerializedName("refueled_in_liters")
    var refueledInLiters: Float? = null,
    @Expose
    @SerializedName("fuel_theft_in_liters")
    var possibleFuelTheftInLiters: Float? = null,
    @SerializedName("dtc_code")
    var dtcAlertCode: String? = null,
    @SerializedName("dtc_description")
    var dtcDescription: String? = null,
    @Expose
    @SerializedName("id")
    var alertId: Int? = null,
    @Expose
    @SerializedName("localize_event_type")
    var alertName: String? = null,
    @Expose
    @SerializedName("supports_vt")
    var supportVt: Boolean? = null
    )
{

    // Fuel quantities are not part of equality or the hash code.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a null other gives a null class here and the method
        // returns false.
        if (javaClass != other?.javaClass) return false

        other as Alert

        // Each check returns false at the first mismatch; the order of the checks only decides how
        // soon that happens.
        if (eventTime != other.eventTime) return false
        if (eventType != other.eventType) return false
        if (geofenceAlertLocation != other.geofenceAlertLocation) return false
        if (polygon != other.polygon) return false
        if (startedTS != other.startedTS) return false
        if (startLocation != other.startLocation) return false
        if (endLocation != other.endLocation) return false
        if (endedTS != other.endedTS) return false
        // value holds unparsed JSON, so this comparison depends on JsonElement's own equals.
        if (value != other.value) return false
        if (valueWithUnit != other.valueWithUnit) return false
        if (dtcAlertCode != other.dtcAlertCode) return false
        if (dtcDescription != other.dtcDescription) return false
        if (alertId != other.alertId) return false
        if (alertName != other.alertName) return false
        if (supportVt != other.supportVt) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step and using 0 for
     * null. For example, eventTime 5 with every other field null gives 5 times 31 to the
     * fourteenth power, which wraps on Int overflow.
     */
    override fun hashCode(): Int {
        var result = eventTime?.hashCode() ?: 0
        result = 31 * result + (eventType?.hashCode() ?: 0)
        result = 31 * result + (geofenceAlertLocation?.hashCode() ?: 0)
        result = 31 * result + (polygon?.hashCode() ?: 0)
        result = 31 * result + (startedTS?.hashCode() ?: 0)
        result = 31 * result + (startLocation?.hashCode() ?: 0)
        result = 31 * result + (endLocation?.hashCode() ?: 0)
        result = 31 * result + (endedTS?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (valueWithUnit?.hashCode() ?: 0)
        result = 31 * result + (dtcAlertCode?.hashCode() ?: 0)
        result = 31 * result + (dtcDescription?.hashCode() ?: 0)
        result = 31 * result + (alertId?.hashCode() ?: 0)
        result = 31 * result + (alertName?.hashCode() ?: 0)
        result = 31 * result + (supportVt?.hashCode() ?: 0)
        return result
    }

}
