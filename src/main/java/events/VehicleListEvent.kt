package events

import com.ixlevio.common.eventbus.BaseEvent

/** Event for the vehicle list: a message plus an optional payload. */
class VehicleListEvent(message: String, data: Any? = null) : BaseEvent(message, data)
