/*
 * Holds a fuel-graph response that Gson fills from JSON by the serialized names, and lets it pass
 * between Android components as a Parcelable. Data comes in through Gson or through the Parcel
 * constructor, which CREATOR calls, and goes out through writeToParcel. The constructor and
 * writeToParcel must handle all eighteen fields in the same order with matching read and write
 * calls. Every field is nullable, so missing JSON keys stay null.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName
/**
 * Some JSON keys differ from the property names, for example "refuel" fills totalRefuel and
 * "capacity_update_ts" fills fuelCapacityUpdatedTs, and the "Speed_unit" key must keep its capital
 * letter to match the payload; averageSpeed is the only reassignable field.
 */
data class FuelGraphDataModel(
    @SerializedName("distance_travelled")
    val distanceTravelled: UnitModel? = null,
    @SerializedName("movement_status")
    val movementStatus: List<MovementStatus>? = null,
    @SerializedName("alerts")
    val alerts: Alerts? = null,
    @SerializedName("sensors")
    val sensors: List<SensorValue>? = null,
    @SerializedName("fuel_consumption")
    val fuelConsumption: UnitModel? = null,
    @SerializedName("average_speed")
    var averageSpeed: UnitModel? = null,
    @SerializedName("fuel_efficiency")
    val fuelEfficiency: UnitModel? = null,
    @SerializedName("sensor_name")
    val sensorName:String? = null,
    @SerializedName("display_number")
    val displayNumber:String? = null,
    @SerializedName("fuel_unit")
    val fuelUnit:String? = null,
    @SerializedName("Speed_unit")
    val SpeedUnit:String? = null,
    @SerializedName("fuel_sensors")
    val fuelSensors: List<SelbeVia>? = null,
    @SerializedName("fuel_capacity")
    val fuelCapacity: UnitModel? = null,
    @SerializedName("installation_ts")
    val installationTs: Long? = null,
    @SerializedName("refuel")
    val totalRefuel: UnitModel? = null,
    @SerializedName("fuel_theft")
    val totalFuelTheft: UnitModel? = null,
    @SerializedName("capacity_update_ts")
    val fuelCapacityUpdatedTs: Long? = null,
    @SerializedName("show_can_data")
    val showCanData: Boolean? = false
) : Parcelable {
    /**
     * Arguments are positional and must follow the write order exactly; swapping two readString
     * calls would silently swap fuelUnit and SpeedUnit with no error, and the Long and Boolean
     * values are read with readValue and as? casts so a written null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<UnitModel>(UnitModel::class.java.classLoader),
        parcel.createTypedArrayList(MovementStatus.CREATOR),
        parcel.readParcelable(Alerts::class.java.classLoader),
        parcel.createTypedArrayList(SensorValue.CREATOR),
        parcel.readParcelable(UnitModel::class.java.classLoader),
        parcel.readParcelable(UnitModel::class.java.classLoader),
        parcel.readParcelable(UnitModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(SelbeVia.CREATOR),
        parcel.readParcelable(UnitModel::class.java.classLoader),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readParcelable(UnitModel::class.java.classLoader),
        parcel.readParcelable(UnitModel::class.java.classLoader),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    /**
     * Writes fields in declaration order; a new field must be added here and in the Parcel
     * constructor at the same position, or every later field is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(distanceTravelled, flags)
        parcel.writeTypedList(movementStatus)
        parcel.writeParcelable(alerts, flags)
        parcel.writeTypedList(sensors)
        parcel.writeParcelable(fuelConsumption, flags)
        parcel.writeParcelable(averageSpeed, flags)
        parcel.writeParcelable(fuelEfficiency, flags)
        parcel.writeString(sensorName)
        parcel.writeString(displayNumber)
        parcel.writeString(fuelUnit)
        parcel.writeString(SpeedUnit)
        parcel.writeTypedList(fuelSensors)
        parcel.writeParcelable(fuelCapacity, flags)
        parcel.writeValue(installationTs)
        parcel.writeParcelable(totalRefuel, flags)
        parcel.writeParcelable(totalFuelTheft, flags)
        parcel.writeValue(fuelCapacityUpdatedTs)
        // writeValue boxes the Boolean, so a null showCanData stays null after unparcelling
        // instead of becoming false.
        parcel.writeValue(showCanData)
    }

    /**
     * Returns 0, so no file descriptors are flagged for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FuelGraphDataModel> {
        override fun createFromParcel(parcel: Parcel): FuelGraphDataModel {
            return FuelGraphDataModel(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<FuelGraphDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
