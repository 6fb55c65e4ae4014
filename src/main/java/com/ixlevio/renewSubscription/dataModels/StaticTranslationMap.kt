/*
 * Gson-mapped pair of a lookup key and its translated text, which the JSON sends under "label".
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class StaticTranslationMap(@SerializedName("key") val key: String? = null,
                            @SerializedName("label") val translation: String? = null)
