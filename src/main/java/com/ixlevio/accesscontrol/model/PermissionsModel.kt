package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * This class holds all permissions
 */
data class PermissionsModel(
    @JsonField("permissions") val allPermissions: AllPermissions
)
