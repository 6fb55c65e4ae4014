package com.ixlevio.landing.landingdashboard.model

import com.google.gson.annotations.SerializedName as JsonField
data class ContactInfo constructor(

    @field:JsonField("phone_number")
    var phoneNumber: String? = null,

    @field:JsonField("email_id")
    var emailId: String? = null
)
