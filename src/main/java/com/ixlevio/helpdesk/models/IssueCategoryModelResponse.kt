package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Success and data are independent, so data may be null even when success is true.
 */
data class IssueCategoryModelResponse(
    @c_2("success")
    val success : Boolean ? = null,
    @c_2("data")
    val data : List<IssueCategoryModel> ? = null

)
