/*
 * Holds one vehicle record that Gson fills from JSON through the SerializedName keys, and that
 * serves both as a cache entry and as a searchable list item. The cache identifies a record by
 * getUniqueId, which is built from the id. Search matches the query against the vehicle number
 * through doesSearchPresent, which delegates to isVehicleNumberPresent.
 */
package com.ixlevio.landing.vehiclefragment.model

import app.base.SearchStateProvider
import app.cache.CacheEntry
import app.ui.extensions.toLowerCaseLocalized
import com.ixlevio.fastag.model.FastagTransactionDetail
import com.ixlevio.sensor.model.SensorData
import com.ixlevio.vehicle1.duty.model.Company
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.google.gson.annotations.SerializedName
data class VehicleDataModel(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName(value = "number", alternate = ["display_number"])
    var number: String? = null,
    @SerializedName("state")
    var state: Int? = null,
    @SerializedName("expired")
    var isExpired: Boolean? = null,
    @SerializedName("has_subscription")
    var hasSubscription: Boolean? = null,
    @SerializedName("has_gps")
    var isGpsInstalled: Boolean? = null,
    @SerializedName("permissions")
    var vehiclePermissions: Long? = null,
    @SerializedName("evvelin_type")
    var evvelinType: String? = null,
    @SerializedName("vehicle_movement_status")
    var vehicleMovementStatus: VehicleMovementStatus? = null,
    @SerializedName("icon_details")
    var vehicleIcon: VehicleIconDetail? = null,
    @SerializedName("fastag")
    var lastFastagTransaction: FastagTransactionDetail? = null,
    @SerializedName("dtc_fault_count")
    var dtcFaultCount: Int? = 0,
    @SerializedName("make")
    var vehicleMake: VehicleMake? = null,
    @SerializedName("vehicle_make")
    var vehicleMakeString: String? = null,
    @SerializedName(value = "location", alternate = ["last_location"])
    var location: Location? = null,
    @SerializedName("active_duty")
    var activeDuty: Company? = null,
    @SerializedName("uses_immobilization")
    var isUsesImmobilization: Boolean? = false,
    @SerializedName("mobilized")
    var isMobilized: Boolean? = null,
    @SerializedName("mobilization_pending_request")
    var mobilizationRequestStatus: Int? = null,
    @SerializedName("expires_at")
    var expiresAt: Long? = 0L,
    @SerializedName("assigned_drivers")
    var driverIdList: List<Long>? = null,
    @SerializedName("todays_stats")
    var todayReport: TodayReport? = null,
    @SerializedName("renewal_status")
    var renewalStatus: Int? = null,
    @SerializedName("supports_vt")
    var isVtSupported: Boolean? = null,
    @SerializedName("expiring")
    var isExpiring: Boolean? = false,
    @SerializedName("stats")
    var vehicleStats: VehicleStats? = null,
    var sensorDataList: List<SensorData>? = null,
    @SerializedName("vehicle_updated_at")
    var vehicleUpdatedAt: Long? = null,
    @SerializedName("is_ev")
    var isElectricVehicle: Boolean? = null,
    @SerializedName("uses_bms_immobalization")
    var usesBmsImmobilization: Boolean? = null,
    @SerializedName("bms_mobilization_charging")
    var bmsMobilizationCharging: Boolean? = null,
    @SerializedName("bms_mobilization_discharging")
    var bmsMobilizationDischarging: Boolean? = null,
    @SerializedName("last_bms_charging_mobilization_request")
    var lastBmsChargingData: BmsChargingData? = null,
    @SerializedName("last_bms_discharging_mobilization_request")
    var lastBmsDischargingData: BmsDischargingData? = null
) : CacheEntry(),
    SearchStateProvider {
    // Gives a non-null number, falling back to an empty string so that the search code never deals
    // with null.
    val vehicleNumber: String
        get() = number ?: ""


    // A null id becomes the text "null" here, since Kotlin's toString on a nullable Long does not
    // throw.
    override fun getUniqueId(): String {
        return id.toString()
    }

    // Both the number and the query go through the same toLowerCaseLocalized conversion before the
    // substring test, so a query that differs from the number only in that conversion still
    // matches.
    private fun isVehicleNumberPresent(query: String): Boolean {
        return vehicleNumber.toLowerCaseLocalized()
            .contains(query.toLowerCaseLocalized())
    }

    // A null query returns false, so a record never matches when no search text is given.
    override fun doesSearchPresent(query: String?): Boolean =
        query?.let { isVehicleNumberPresent(it) } ?: false

    companion object {
        const val INVALID_DEFAULT_VEHICLE_ID = -1L
    }
}
