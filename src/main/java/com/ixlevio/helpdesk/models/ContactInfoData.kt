/*
 * Holds whether SMS is enabled plus phone number details, parsed from sms_enabled and phone_number
 * keys.
 */
package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContactInfoData(
    @SerializedName("sms_enabled")
    val smsEnabled: Boolean? = null,
    @SerializedName("phone_number")
    val phoneNumberDetails: PhoneNumberDetails? = null
)
