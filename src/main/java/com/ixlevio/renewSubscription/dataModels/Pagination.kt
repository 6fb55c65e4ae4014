/*
 * Maps JSON pagination counters (total count, items per page and current page), each left null
 * when its key is absent.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName
data class Pagination(
    @SerializedName("total_count")
    val totalCount: Int? = null,
    @SerializedName("per_page")
    val perPage: Int? = null,
    @SerializedName("current_page")
    val currentPage: Int? = null
)
