/*
 * Response envelope that Gson fills from success and data, leaving either field null when the JSON
 * omits it.
 */
package com.ixlevio.vehicle1.evvelin.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestEvvelinResponse(
  @SerializedName("success")
  val isSuccessful: Boolean? = null,
  @SerializedName("data")
  val data: EvvelinResponseData? = null,
)
