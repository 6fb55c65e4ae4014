package com.ixlevio.vehicle1.icon.event

import com.ixlevio.common.eventbus.BaseEvent

/** An icon picked in an icon list: the message plus the icon's position (or the icon itself). */
class SelectIconEvent(message: String, data: Any? = null) : BaseEvent(message, data)
