/*
 * Request body that pairs a billing email with the OTP to verify.
 */
package com.ixlevio.renewSubscription.dataModels

data class BillingEmailVerifyOtpRequestModel(
    val email: String? = null,
    val otp: String? = null
)
