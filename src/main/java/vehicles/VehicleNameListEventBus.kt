package vehicles

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Events of the vehicle picker: "vehicle_name_selected" when a row is picked, then
 * "vehicle_name_finalised" (or "vehicle_name_finalised_for_crud" for the driver form) with the
 * chosen vehicle id for the screen that opened the picker.
 */
class VehicleNameListEventBus(message: String, data: Any? = null) : BaseEvent(message, data)
