package com.ixlevio.landing.vehiclefragment.model

import app.base.SearchStateProvider
import app.cache.CacheEntry
import app.ui.extensions.toLowerCaseLocalized
import com.ixlevio.fastag.model.FastagTransactionDetail
import com.ixlevio.sensor.model.SensorData
import com.ixlevio.vehicle1.duty.model.Company
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.google.gson.annotations.SerializedName as c_2
/**
 * As a data class with var properties, equality and hashCode cover every constructor field, so
 * changing a field after the object is used as a map key or set element changes its hash.
 */
data class VehicleDataModel(
    @c_2("id")
    var id: Long? = null,
    @c_2(value = "number", alternate = ["display_number"])
    var number: String? = null,
    @c_2("state")
    var state: Int? = null,
    @c_2("expired")
    var isExpired: Boolean? = null,
    @c_2("has_subscription")
    var hasSubscription: Boolean? = null,
    @c_2("has_gps")
    var isGpsInstalled: Boolean? = null,
    @c_2("permissions")
    var vehiclePermissions: Long? = null,
    @c_2("evvelin_type")
    var evvelinType: String? = null,
    @c_2("vehicle_movement_status")
    var vehicleMovementStatus: VehicleMovementStatus? = null,
    @c_2("icon_details")
    var vehicleIcon: VehicleIconDetail? = null,
    @c_2("fastag")
    var lastFastagTransaction: FastagTransactionDetail? = null,
    @c_2("dtc_fault_count")
    var dtcFaultCount: Int? = 0,
    @c_2("make")
    var vehicleMake: VehicleMake? = null,
    @c_2("vehicle_make")
    var vehicleMakeString: String? = null,
    @c_2(value = "location", alternate = ["last_location"])
    var location: Location? = null,
    @c_2("active_duty")
    var activeDuty: Company? = null,
    @c_2("uses_immobilization")
    var isUsesImmobilization: Boolean? = false,
    @c_2("mobilized")
    var isMobilized: Boolean? = null,
    @c_2("mobilization_pending_request")
    var mobilizationRequestStatus: Int? = null,
    @c_2("expires_at")
    var expiresAt: Long? = 0L,
    @c_2("assigned_drivers")
    var driverIdList: List<Long>? = null,
    @c_2("todays_stats")
    var todayReport: TodayReport? = null,
    @c_2("renewal_status")
    var renewalStatus: Int? = null,
    @c_2("supports_vt")
    var isVtSupported: Boolean? = null,
    @c_2("expiring")
    var isExpiring: Boolean? = false,
    @c_2("stats")
    var vehicleStats: VehicleStats? = null,
    var sensorDataList: List<SensorData>? = null,
    @c_2("vehicle_updated_at")
    var vehicleUpdatedAt: Long? = null,
    @c_2("is_ev")
    var isElectricVehicle: Boolean? = null,
    @c_2("uses_bms_immobalization")
    var usesBmsImmobilization: Boolean? = null,
    @c_2("bms_mobilization_charging")
    var bmsMobilizationCharging: Boolean? = null,
    @c_2("bms_mobilization_discharging")
    var bmsMobilizationDischarging: Boolean? = null,
    @c_2("last_bms_charging_mobilization_request")
    var lastBmsChargingData: BmsChargingData? = null,
    @c_2("last_bms_discharging_mobilization_request")
    var lastBmsDischargingData: BmsDischargingData? = null
) : CacheEntry(),
    SearchStateProvider {
    // A null number becomes an empty string, so search never has to handle null.
    val vehicleNumber: String
        get() = number ?: ""


    // A null id gives the text "null", so every entry without an id shares that one key.
    override fun getUniqueId(): String {
        return id.toString()
    }

    // Both sides are lowercased the same way, so matching ignores case. An empty query matches
    // every vehicle, because any string contains "".
    private fun isVehicleNumberPresent(query: String): Boolean {
        return vehicleNumber.toLowerCaseLocalized()
            .contains(query.toLowerCaseLocalized())
    }

    // A null query matches nothing, unlike an empty one.
    override fun doesSearchPresent(query: String?): Boolean =
        query?.let { isVehicleNumberPresent(it) } ?: false

    companion object {
        const val INVALID_DEFAULT_VEHICLE_ID = -1L
    }
}
