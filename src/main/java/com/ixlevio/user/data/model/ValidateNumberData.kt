package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * A missing success field reads as false, so it counts as failure.
 */
data class ValidateNumberData(
    @field:c_2("success")
    var isSuccess: Boolean = false,

    @field:c_2("message")
    var message: String? = null,

    @field:c_2("phone_id")
    var phoneId: Long? = null,

    @field:c_2("number")
    var number: String? = null,

    @field:c_2("last_updated_at")
    var timeStamp: Long? = null
)
