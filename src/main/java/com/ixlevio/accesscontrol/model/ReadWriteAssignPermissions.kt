package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Permissions Model with just read, write and assign permissions
 * @param isReadable read permission
 * @param isWritable write permission
 * @param isAssignable assign permission
 */
data class ReadWriteAssignPermissions(
    @JsonField("read") val isReadable: Boolean? = false,
    @JsonField("write") val isWritable: Boolean? = false,
    @JsonField("assign") val isAssignable: Boolean? = false
)
