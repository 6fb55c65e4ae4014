package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Kept from shrinking; the label field is exposed as translation.
 */
@Keep
data class StaticTranslationMap(@c_2("key") val key: String? = null,
                            @c_2("label") val translation: String? = null)
