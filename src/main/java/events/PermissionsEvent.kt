package events

import com.ixlevio.common.eventbus.BaseEvent

/** Event for the user's permissions: a message plus the permissions model or the failure. */
class PermissionsEvent(message: String, data: Any? = null) : BaseEvent(message, data)
