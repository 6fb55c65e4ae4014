package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Class to hold read only permission
 * @param isReadable read permission
 */
data class ReadOnlyPermissions(
    @JsonField("read") val isReadable: Boolean? = false
)
