/*
 * One language entry from a response: its display name and code, mapped by Gson.
 */
package com.ixlevio.language.model

import com.google.gson.annotations.SerializedName
data class LanguageResponseModel(
    @SerializedName("name")
    val languageName: String? = null,
    @SerializedName ("code")
    var languageCode: String? = null
)
