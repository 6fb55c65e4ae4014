package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both status and the translation model may be null; callers check each.
 */
@Keep
data class StaticTranslationApiResponse(
    @c_2("status")
    val status: Boolean? = null,
    @c_2("data")
    val staticTranslationDataModel: StaticTranslationDataModel? = null
)
