package com.ixlevio.accesscontrol.model

import q6.JsonField

/**
 * Password permissions
 * @param reset permission to reset a password
 */
data class PasswordPermissions(
    @JsonField("reset") val reset: Boolean? = false
)
