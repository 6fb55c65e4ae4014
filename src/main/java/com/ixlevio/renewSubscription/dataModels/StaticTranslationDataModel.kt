package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Holds only the enums block, which is null when absent.
 */
@Keep
data class StaticTranslationDataModel(
    @c_2("enums")
    val staticTranslationEnums: StaticTranslationEnums? = null
)
