/*
 * Holds the alerts read permission, parsed by Gson from the "read" key.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class AlertsPermissions(
        @SerializedName("read") val isReadable: Boolean? = false
)
