package com.ixlevio.language.model

import json.JsonField

/**
 * language has no default, so every caller must pass it, even null.
 */
data class UserLanguageModel(
    @JsonField("language")
    val language: String?
)
