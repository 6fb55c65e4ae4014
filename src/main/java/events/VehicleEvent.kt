package events

import com.ixlevio.common.eventbus.BaseEvent

/** Event about one vehicle's icon or details: a message plus an optional payload. */
class VehicleEvent(event: String, data: Any? = null) : BaseEvent(event, data)
