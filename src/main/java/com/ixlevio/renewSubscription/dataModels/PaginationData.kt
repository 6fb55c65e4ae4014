package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Reads the "total_count" key, the same key Pagination.totalCount reads.
 */
@Keep
data class PaginationData(
    @c_2("total_count")
    val totalPageCount: Int? = null,
)
