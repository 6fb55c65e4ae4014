/*
 * Filter response that pairs a status flag with the FilterDataModel read from the data key.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilterResponseModel(
    @SerializedName("data")
    val filterDataModel: FilterDataModel? = null,
    @SerializedName("status")
    val status: Boolean? = null
)
