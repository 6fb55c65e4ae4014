/*
 * Holds a contact's phone number and email as mutable nullable fields, mapped from phone_number
 * and email_id.
 */
package com.ixlevio.landing.landingdashboard.model

import com.google.gson.annotations.SerializedName
data class ContactInfo constructor(

    @field:SerializedName("phone_number")
    var phoneNumber: String? = null,

    @field:SerializedName("email_id")
    var emailId: String? = null
)
