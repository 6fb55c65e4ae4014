package com.ixlevio.accesscontrol.model

import q6.c_2

/**
 * Manage defaults to false, but being nullable it can still hold null.
 */
data class ManagePermissions(
    @c_2("manage")
    val manage: Boolean? = false
)
