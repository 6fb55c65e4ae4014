package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Password permissions
 * @param reset permission to reset a password
 */
data class PasswordPermissions(
    @JsonField("reset") val reset: Boolean? = false
)
