package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName as c_2
/**
 * All counts are nullable, so an absent key gives null, not zero.
 */
data class Pagination(
    @c_2("total_count")
    val totalCount: Int? = null,
    @c_2("per_page")
    val perPage: Int? = null,
    @c_2("current_page")
    val currentPage: Int? = null
)
