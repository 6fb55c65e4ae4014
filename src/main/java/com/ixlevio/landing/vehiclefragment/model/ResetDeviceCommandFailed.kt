/*
 * One failed command paired with its error text, both nullable strings.
 */
package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep

@Keep
data class ResetDeviceCommandFailed(val command: String?=null, val errors: String?=null)
