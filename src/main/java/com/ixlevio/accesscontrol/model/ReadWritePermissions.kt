package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Permissions Model with just read and write permissions
 */
data class ReadWritePermissions(
    @JsonField("read") val isReadable: Boolean? = false,
    @JsonField("write") val isWritable: Boolean? = false
)
