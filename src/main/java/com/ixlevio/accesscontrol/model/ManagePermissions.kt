/*
 * Holds a single manage flag that defaults to false.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName
data class ManagePermissions(
    @SerializedName("manage")
    val manage: Boolean? = false
)
