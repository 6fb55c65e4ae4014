package events

import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.vehicle1.passbook.PassbookController

/**
 * A vehicle screen's result or request: a message, the payload, and for results asked for by a
 * passbook, which passbook asked (null otherwise).
 */
class VehicleDetailEvent(message: String, val passbookType: PassbookController.PassbookType?, data: Any?) :
    BaseEvent(message, data) {

    constructor(message: String, data: Any? = null) : this(message, null, data)
}
