/*
 * Request body that Gson serializes with the password under evvelin_password; @Keep preserves the
 * field for reflection.
 */
package com.ixlevio.vehicle1.evvelin.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EvvelinRequest(
  @SerializedName("evvelin_password")
  val evvelinPassword: String? = null,
)
