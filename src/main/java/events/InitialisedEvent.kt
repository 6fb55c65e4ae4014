package events

import com.ixlevio.common.eventbus.BaseEvent

/** Tells that a data manager has finished initialising. */
class InitialisedEvent(message: String) : BaseEvent(message)
