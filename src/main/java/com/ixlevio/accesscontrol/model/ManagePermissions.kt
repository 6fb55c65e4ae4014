package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * Manage defaults to false, but being nullable it can still hold null.
 */
data class ManagePermissions(
    @c_2("manage")
    val manage: Boolean? = false
)
