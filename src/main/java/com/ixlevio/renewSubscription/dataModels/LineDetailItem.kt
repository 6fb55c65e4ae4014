package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import q6.c_2

@Keep
data class LineDetailItem(
    @c_2("name") val itemName : String? = null
)
