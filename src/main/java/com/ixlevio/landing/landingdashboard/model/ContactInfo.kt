package com.ixlevio.landing.landingdashboard.model

import json.JsonField

data class ContactInfo constructor(

    @field:JsonField("phone_number")
    var phoneNumber: String? = null,

    @field:JsonField("email_id")
    var emailId: String? = null
)
