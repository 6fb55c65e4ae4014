package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
@Keep
data class LineDetailItem(
    @c_2("name") val itemName : String? = null
)
