/*
 * Gson-mapped response body that holds only an optional success flag.
 */
package com.ixlevio.consentAgreement.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BasicSuccessResponse(@SerializedName("success") val success: Boolean? = null)
