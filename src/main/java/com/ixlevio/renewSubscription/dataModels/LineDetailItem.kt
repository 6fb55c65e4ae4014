/*
 * Holds a line detail item, reading itemName from the JSON key name.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class LineDetailItem(
    @SerializedName("name") val itemName : String? = null
)
