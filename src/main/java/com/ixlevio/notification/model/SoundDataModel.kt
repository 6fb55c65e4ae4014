/*
 * Pairs a sound's file name with its URL; both are optional.
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
@Keep
data class SoundDataModel (
    @field:c_2("file_name")
    val fileName: String? = null,
    @field:c_2("url")
    val url: String? = null
    ){
    }
