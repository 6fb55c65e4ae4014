package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName
/**
 * Password permissions
 * @param reset permission to reset a password
 */
data class PasswordPermissions(
    @SerializedName("reset") val reset: Boolean? = false
)
