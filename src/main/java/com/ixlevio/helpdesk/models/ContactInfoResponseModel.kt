/*
 * Wraps a response's success flag and the contact info payload read from its data key.
 */
package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContactInfoResponseModel(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val contactInfoData: ContactInfoData? = null
)
