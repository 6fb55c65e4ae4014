package app.user.sync

import com.ixlevio.common.eventbus.BaseEvent

/** Outcome of a change to the user's account or properties: a message plus an optional text. */
class UserPropertyEvent(message: String, data: Any? = null) : BaseEvent(message, data)
