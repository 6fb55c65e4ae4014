package com.ixlevio.accesscontrol.model

import q6.JsonField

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
