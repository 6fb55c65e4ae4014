package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName
/**
 * Permissions Model with just read and write permissions
 */
data class ReadWritePermissions(
    @SerializedName("read") val isReadable: Boolean? = false,
    @SerializedName("write") val isWritable: Boolean? = false
)
