/*
 * Gson model for a reply that carries a message text and a success flag.
 */
package com.ixlevio.fastag.model

import com.google.gson.annotations.SerializedName

data class SuccessMessageResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
