package app.vehicledata

import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

/** What the maps read off a stored vehicle. */
object VehicleDataModelUtils {

    /** The vehicle's last known location (null without a vehicle). */
    fun getLocation(model: VehicleDataModel?): Location? = model?.location

    /** The movement status, which picks the variant of the vehicle's marker icon. */
    fun getHeading(model: VehicleDataModel?): Int? = model?.vehicleMovementStatus?.movementStatus

    /** The same status for a marker icon that needs one: -1 (the plain icon) without it. */
    fun getMovementFlag(model: VehicleDataModel?): Int = getHeading(model) ?: -1
}
