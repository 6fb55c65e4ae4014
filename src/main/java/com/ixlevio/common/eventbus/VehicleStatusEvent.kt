package com.ixlevio.common.eventbus

/**
 * A status picked on the dashboard's fleet chart legend, posted sticky so that the vehicle list
 * opened next shows that status.
 */
class VehicleStatusEvent(val legendIndex: Byte)
