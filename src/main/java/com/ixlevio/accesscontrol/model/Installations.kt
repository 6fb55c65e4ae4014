package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * Read and write default to false, but B2C installation defaults to true.
 */
data class Installations(
    @c_2("read")
    val isReadable: Boolean? = false,

    @c_2("write")
    val isWritable: Boolean? = false,

    @c_2("b2c_installation")
    val isB2cInstallationEnabled: Boolean? = true

)
