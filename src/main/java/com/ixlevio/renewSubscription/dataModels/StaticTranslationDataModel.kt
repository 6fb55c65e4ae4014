/*
 * Carries the "enums" block of translation data, which is null when the response omits it.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class StaticTranslationDataModel(
    @SerializedName("enums")
    val staticTranslationEnums: StaticTranslationEnums? = null
)
