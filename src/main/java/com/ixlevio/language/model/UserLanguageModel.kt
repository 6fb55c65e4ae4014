/*
 * Wraps a single language value sent or read under the JSON key language.
 */
package com.ixlevio.language.model

import com.google.gson.annotations.SerializedName
data class UserLanguageModel(
    @SerializedName("language")
    val language: String?
)
