package events

import com.ixlevio.common.eventbus.BaseEvent

/** Billing profile change, creation failure or cancel: a message plus an optional payload (the profile). */
class BillingProfileEvent(message: String, data: Any? = null) : BaseEvent(message, data)
