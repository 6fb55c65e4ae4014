/*
 * Wraps the translation endpoint's reply: a status flag plus the JSON "data" object mapped to
 * StaticTranslationDataModel.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StaticTranslationApiResponse(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("data")
    val staticTranslationDataModel: StaticTranslationDataModel? = null
)
