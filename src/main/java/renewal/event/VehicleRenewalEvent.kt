package renewal.event

import com.ixlevio.common.eventbus.BaseEvent

/** Posted by the renewal sheet when a vehicle's renewal was requested: the message and the vehicle's id. */
class VehicleRenewalEvent(message: String, vehicleId: String?) : BaseEvent(message, vehicleId)
