/*
 * Request body holding the one billing email that an OTP is sent to.
 */
package com.ixlevio.renewSubscription.dataModels

data class BillingEmailSendOtpRequestModel(
    val email: String? = null
)
