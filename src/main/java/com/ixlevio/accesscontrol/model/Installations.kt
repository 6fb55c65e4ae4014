/*
 * Holds the installations permission flags that Gson fills from JSON.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName
/**
 * b2c_installation defaults to true, while read and write default to false.
 */
data class Installations(
    @SerializedName("read")
    val isReadable: Boolean? = false,

    @SerializedName("write")
    val isWritable: Boolean? = false,

    @SerializedName("b2c_installation")
    val isB2cInstallationEnabled: Boolean? = true

)
