package com.ixlevio.language.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * language has no default, so every caller must pass it, even null.
 */
data class UserLanguageModel(
    @JsonField("language")
    val language: String?
)
