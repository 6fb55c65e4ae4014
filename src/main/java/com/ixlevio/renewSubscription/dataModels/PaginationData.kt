/*
 * Maps a JSON pagination object, reading only its "total_count" key as a nullable integer.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class PaginationData(
    @SerializedName("total_count")
    val totalPageCount: Int? = null,
)
