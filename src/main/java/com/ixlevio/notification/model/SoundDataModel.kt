/*
 * Pairs a sound's file name with its URL; both are optional.
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class SoundDataModel (
    @field:SerializedName("file_name")
    val fileName: String? = null,
    @field:SerializedName("url")
    val url: String? = null
    ){
    }
