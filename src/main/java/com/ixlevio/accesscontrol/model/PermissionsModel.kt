package com.ixlevio.accesscontrol.model

import q6.JsonField

/**
 * This class holds all permissions
 */
data class PermissionsModel(
    @JsonField("permissions") val allPermissions: AllPermissions
)
