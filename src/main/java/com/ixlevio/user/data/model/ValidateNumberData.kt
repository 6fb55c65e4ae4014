/*
 * Carries the result of validating a phone number: a success flag that defaults to false, plus a
 * nullable message, phone id, number and last-update time.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName
data class ValidateNumberData(
    @field:SerializedName("success")
    var isSuccess: Boolean = false,

    @field:SerializedName("message")
    var message: String? = null,

    @field:SerializedName("phone_id")
    var phoneId: Long? = null,

    @field:SerializedName("number")
    var number: String? = null,

    @field:SerializedName("last_updated_at")
    var timeStamp: Long? = null
)
