package com.ixlevio.accesscontrol.model

import q6.JsonField

/**
 * Permissions Model with just read and write permissions
 */
data class ReadWritePermissions(
    @JsonField("read") val isReadable: Boolean? = false,
    @JsonField("write") val isWritable: Boolean? = false
)
