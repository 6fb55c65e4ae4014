package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName
/**
 * Permissions Model with just read, write and assign permissions
 * @param isReadable read permission
 * @param isWritable write permission
 * @param isAssignable assign permission
 */
data class ReadWriteAssignPermissions(
    @SerializedName("read") val isReadable: Boolean? = false,
    @SerializedName("write") val isWritable: Boolean? = false,
    @SerializedName("assign") val isAssignable: Boolean? = false
)
