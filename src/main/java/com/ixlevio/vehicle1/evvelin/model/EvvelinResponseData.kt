/*
 * Response payload holding a message and the evvelin_otp value, each left null when absent from
 * the JSON.
 */
package com.ixlevio.vehicle1.evvelin.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EvvelinResponseData(
  @SerializedName("message")
  val message: String? = null,
  @SerializedName("evvelin_otp")
  val evvelinOtp: String? = null,
)
