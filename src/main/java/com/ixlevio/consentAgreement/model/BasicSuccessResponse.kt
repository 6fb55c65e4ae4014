package com.ixlevio.consentAgreement.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept through code shrinking; success defaults to null when absent.
 */
@Keep
data class BasicSuccessResponse(@c_2("success") val success: Boolean? = null)
