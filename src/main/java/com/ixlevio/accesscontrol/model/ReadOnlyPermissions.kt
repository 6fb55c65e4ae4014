package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName
/**
 * Class to hold read only permission
 * @param isReadable read permission
 */
data class ReadOnlyPermissions(
    @SerializedName("read") val isReadable: Boolean? = false
)
