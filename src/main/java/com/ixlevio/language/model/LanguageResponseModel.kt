package com.ixlevio.language.model

import com.google.gson.annotations.SerializedName as JsonField
/**
 * Only languageCode is mutable; both fields stay null when the JSON omits them.
 */
data class LanguageResponseModel(
    @JsonField("name")
    val languageName: String? = null,
    @JsonField ("code")
    var languageCode: String? = null
)
