package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

/**
 * This class holds all permissions
 */
data class PermissionsModel(
    @SerializedName("permissions") val allPermissions: AllPermissions
)
